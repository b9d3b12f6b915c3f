/*
 * Wraps one of four no-argument actions on the email two-factor activity as a Function0. Kind 0
 * calls the activity's OnBackPressedDispatcher. Kinds 1 and 2 switch two-factor on or off through
 * the view model. Any other kind calls the view model's load().
 */
package app.compose.screens;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TwoFaEmailActivityAction implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final TwoFaEmailActivity activity;

    public TwoFaEmailActivityAction(TwoFaEmailActivity twoFaEmailActivity, int i) {
        this.kind = i;
        this.activity = twoFaEmailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TwoFaEmailActivity.Companion companion = TwoFaEmailActivity.companion;
                this.activity.getOnBackPressedDispatcher().c();
                return Unit.a;
            case 1:
                TwoFaEmailActivity.Companion companion2 = TwoFaEmailActivity.companion;
                // Kinds 1 and 2 differ only in the flag passed to toggleTwoFa: true for kind 1 and
                // false for kind 2.
                this.activity.getViewModel().toggleTwoFa(true);
                return Unit.a;
            case 2:
                TwoFaEmailActivity.Companion companion3 = TwoFaEmailActivity.companion;
                this.activity.getViewModel().toggleTwoFa(false);
                return Unit.a;
            default:
                TwoFaEmailActivity.Companion companion4 = TwoFaEmailActivity.companion;
                this.activity.getViewModel().load();
                return Unit.a;
        }
    }
}
