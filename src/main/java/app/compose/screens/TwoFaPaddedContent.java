/*
 * Carries a label, a click callback, padding and change flags into one of two ActionButton
 * composables, as a Function2 content lambda. Kind 0 calls the email two-factor screen's button,
 * and any other kind calls the phone disable screen's button. Both calls pass the same arguments
 * in the same order.
 */
package app.compose.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivityKt;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoFaPaddedContent implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Function0 onClick;
    public final PaddingValues padding;
    public final int flags;
    public final String label;

    public TwoFaPaddedContent(String str, Function0 function0, PaddingValues paddingValues, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.onClick = function0;
        this.padding = paddingValues;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards the stored flags with the lowest bit set through
                // RecomposeScopeImplKt.a. The Integer argument is only cast.
                TwoFaEmailActivityKt.ActionButton(this.label, this.onClick, this.padding, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TwoFaPhoneDisableActivityKt.ActionButton(this.label, this.onClick, this.padding, composer2, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
        }
    }
}
