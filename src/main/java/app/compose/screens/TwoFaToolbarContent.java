/*
 * Supplies the toolbar of three two-factor screens as a Function2 content lambda, choosing the
 * title string resource by kind. Kind 0 uses the email title, kind 1 the authenticator title, and
 * any other kind the SMS title. Each case passes the back callback and the stored State to
 * titledTopAppBar, with null, 0L and fixed integers for the remaining arguments.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.casheron.R;

import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoFaToolbarContent implements Function2 {
    // Selects which toolbar title invoke() shows.
    public final int kind;
    public final Function0 onBack;
    /**
     * Passed as titledTopAppBar's fifth argument. The title text itself comes from a string
     * resource, not from this state.
     */
    public final State titleState;

    public TwoFaToolbarContent(Function0 function0, State state, int i) {
        this.kind = i;
        this.onBack = function0;
        this.titleState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Bits 0 and 1 of the Integer feed composer.r. Its second argument is false only
                // when those bits equal 2, as for 2 or 6, and true for 0, 1 or 3. The toolbar is
                // emitted only when r returns true, and otherwise H is called.
                int intValue = ((Integer) obj2).intValue();
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ToolbarComponentKt.titledTopAppBar(StringResources_androidKt.b(composer, R.string.two_fa_email), this.onBack, null, null, this.titleState, null, 0L, composer, 0, 108);
                } else {
                    composer.H();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ToolbarComponentKt.titledTopAppBar(StringResources_androidKt.b(composer2, R.string.two_fa_authenticator), this.onBack, null, null, this.titleState, null, 0L, composer2, 0, 108);
                } else {
                    composer2.H();
                }
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.r(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ToolbarComponentKt.titledTopAppBar(StringResources_androidKt.b(composer3, R.string.two_fa_sms), this.onBack, null, null, this.titleState, null, 0L, composer3, 0, 108);
                } else {
                    composer3.H();
                }
                return Unit.a;
        }
    }
}
