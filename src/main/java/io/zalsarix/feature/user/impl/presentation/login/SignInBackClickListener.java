/*
 * Forwards a click on the sign-in screen's back control to the activity's back-press dispatcher,
 * so the same registered back callbacks run as for a system back gesture.
 */
package io.zalsarix.feature.user.impl.presentation.login;

import android.view.View;

public final class SignInBackClickListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInBackClickListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity.Companion companion = SignInActivity.Companion;
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
