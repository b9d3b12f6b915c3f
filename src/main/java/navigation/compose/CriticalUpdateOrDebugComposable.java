/*
 * Re-runs one of two dismissable composables with stored changed flags. Variant 0 draws
 * criticalUpdateDialog and any other variant draws DebugScreenKt.SaveDialog, each given the stored
 * onDismiss callback. The changed value passed to invoke is ignored; the one captured at
 * construction is used instead.
 */
package navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.CriticalUpdateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CriticalUpdateOrDebugComposable implements Function2 {
    public final int variant;
    public final int changed;
    public final Function0 onDismiss;

    public CriticalUpdateOrDebugComposable(int changed, int variant, Function0 onDismiss) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Function0 onDismiss = this.onDismiss;
        int changed = this.changed;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // The lowest bit is set before updateChangedFlags, so a stored 6 becomes 7 and a
                // stored 7 stays 7; the value passed in always has that bit set.
                int criticalUpdateFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CriticalUpdateDialogKt.criticalUpdateDialog(onDismiss, composer, criticalUpdateFlags);
                return unit;
            default:
                int debugFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DebugScreenKt.SaveDialog(onDismiss, composer, debugFlags);
                return unit;
        }
    }
}
