/*
 * No-argument callback that touches the HapticFeedbackType companion and then calls a(0) on the
 * captured HapticFeedback, returning Unit. Both switch branches make the same calls, so the index
 * has no effect on what happens.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
    public final int index;
    public final HapticFeedback $hapticFeedback;

    public HapticClickAction(HapticFeedback hapticFeedback, int i) {
        this.index = i;
        this.$hapticFeedback = hapticFeedback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // getClass() on the static field throws if the field is null; otherwise its result
                // is discarded.
                HapticFeedbackType.a.getClass();
                HapticFeedbackType.Companion.a();
                this.$hapticFeedback.a(0);
                return Unit.INSTANCE;
            default:
                HapticFeedbackType.a.getClass();
                HapticFeedbackType.Companion.a();
                this.$hapticFeedback.a(0);
                return Unit.INSTANCE;
        }
    }
}
