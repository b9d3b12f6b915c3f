/*
 * Zero-argument callbacks for the Google 2FA screen: index 0 calls the back-press dispatcher, 1
 * and 2 set two-factor enabled to true or false on the view model, and any other index reloads the
 * settings.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TwoFaGoogleActivityCallback implements Function0 {
    public final TwoFaGoogleActivity activity;
    public final int caseIndex;

    public TwoFaGoogleActivityCallback(TwoFaGoogleActivity twoFaGoogleActivity, int i) {
        this.caseIndex = i;
        this.activity = twoFaGoogleActivity;
    }

    @Override
    public final Object invoke() {
        // TwoFaGoogleContent builds these with indexes 0 to 3 in that order and passes them as the
        // screen's four no-argument callbacks.
        switch (this.caseIndex) {
            case 0:
                TwoFaGoogleActivity.Companion companion = TwoFaGoogleActivity.companion;
                this.activity.getOnBackPressedDispatcher().c();
                return Unit.INSTANCE;
            case 1:
                TwoFaGoogleActivity.Companion companion2 = TwoFaGoogleActivity.companion;
                this.activity.getViewModel().setTwoFaEnabled(true);
                return Unit.INSTANCE;
            case 2:
                TwoFaGoogleActivity.Companion companion3 = TwoFaGoogleActivity.companion;
                this.activity.getViewModel().setTwoFaEnabled(false);
                return Unit.INSTANCE;
            default:
                TwoFaGoogleActivity.Companion companion4 = TwoFaGoogleActivity.companion;
                // Any index above 2 lands here, so an unexpected index reloads the settings
                // instead of failing.
                this.activity.getViewModel().loadTwoFaSettings();
                return Unit.INSTANCE;
        }
    }
}
