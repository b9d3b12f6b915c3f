/*
 * Handles two activity callbacks for the sign-in screen. When the two-factor screen finishes
 * successfully, it retries login with the code it returned. It also sets the bottom padding of a
 * view from the window insets, so the content stays clear of the keyboard or the system bars.
 */
package io.zalsarix.feature.user.impl.presentation.login;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.casheron.R;

import io.zalsarix.lib.common.view.InputUtils;


public final class SignInResultListener implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final SignInActivity activity;

    public SignInResultListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        SignInActivity.Companion companion = SignInActivity.Companion;
        // -1 is Activity.RESULT_OK; a cancelled or failed prompt leaves the screen as it is, with
        // no new login attempt.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // Both a null result intent and a missing extra lead to an empty code, which is the
            // value the first login attempt sends.
            String stringExtra = intent != null ? intent.getStringExtra("TWO_FA_PIN_FEATURE_RESULT") : null;
            final SignInActivity signInActivity = this.activity;
            SignInViewModel viewModel = signInActivity.getViewModel();
            // The fields are read again at this point, so any edits made before the prompt opened
            // are what get sent.
            String trimmedString = InputUtils.toTrimmedString(signInActivity.getBinding().loginTextInputEditText.getText());
            String trimmedString2 = InputUtils.toTrimmedString(signInActivity.getBinding().passwordTextInputEditText.getText());
            viewModel.getClass();
            viewModel.login(trimmedString, trimmedString2, stringExtra != null ? stringExtra : "");
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SignInActivity.Companion companion = SignInActivity.Companion;
        final SignInActivity signInActivity = this.activity;
        int dimensionPixelSize;
        int i;
        // Resolved on every insets pass; its pixel value depends on screen density.
        dimensionPixelSize = signInActivity.getResources().getDimensionPixelSize(R.dimen.offset_small);
        // With the keyboard (type 8) shown only the base offset is used; otherwise the bottom system bars inset is added.
        if (windowInsetsCompat.isVisible(8)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dimensionPixelSize);
        } else {
            // For example, an offset of 16 px and a bottom bar inset of 48 px give 64 px of bottom
            // padding.
            i = dimensionPixelSize + windowInsetsCompat.getInsets(7).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i);
        }
        // The insets are returned unconsumed so child views can still apply them.
        return windowInsetsCompat;
    }
}
