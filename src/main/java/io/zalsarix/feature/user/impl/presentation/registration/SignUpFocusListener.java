/*
 * Scrolls the sign-up form so the field that just gained focus sits at the top of the scroll view.
 * Index 0 targets the login layout, and any other index targets the password layout. Losing focus
 * does nothing.
 */
package io.zalsarix.feature.user.impl.presentation.registration;

import android.view.View;

public final class SignUpFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final SignUpActivity activity;

    public SignUpFocusListener(SignUpActivity signUpActivity, int i) {
        this.index = i;
        this.activity = signUpActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        final SignUpActivity signUpActivity = this.activity;
        switch (i) {
            case 0:
                SignUpActivity.Companion companion = SignUpActivity.Companion;
                if (z) {
                    // The target is the layout's top within its parent; smoothScrollTo clamps
                    // values beyond the scroll range.
                    signUpActivity.getBinding().scrollView.smoothScrollTo(0, signUpActivity.getBinding().loginTextInputLayout.getTop());
                    break;
                }
                break;
            default:
                SignUpActivity.Companion companion2 = SignUpActivity.Companion;
                if (z) {
                    signUpActivity.getBinding().scrollView.smoothScrollTo(0, signUpActivity.getBinding().passwordTextInputLayout.getTop());
                    break;
                }
                break;
        }
    }
}
