package io.zalsarix.feature.user.impl.presentation.login;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelKt;

import com.casheron.R;

import io.zalsarix.lib.common.view.InputUtils;

import kotlinx.coroutines.BuildersKt;

/**
 * Handles the 2FA screen result and the sign-in screen's bottom padding.
 */
public final class SignInResultListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final SignInActivity activity;

    public SignInResultListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        SignInActivity.Companion companion = SignInActivity.companion;
        // -1 is Activity.RESULT_OK. Any other result, such as a cancel, starts no login.
        if (activityResult.a == -1) {
            Intent intent = activityResult.b;
            // A missing intent or extra gives a null pin, which is passed on unchanged.
            String stringExtra = intent != null ? intent.getStringExtra("TWO_FA_PIN_FEATURE_RESULT") : null;
            final SignInActivity signInActivity = this.activity;
            SignInViewModel viewModel = signInActivity.getViewModel();
            // The fields are read again, so edits made while the 2FA screen was open are used.
            // Unlike the button path, this path has no emptiness check.
            String trimmedString = InputUtils.toTrimmedString(signInActivity.getBinding().g.getText());
            String trimmedString2 = InputUtils.toTrimmedString(signInActivity.getBinding().i.getText());
            viewModel.getClass();
            BuildersKt.c(ViewModelKt.a(viewModel), viewModel.dispatchersProvider.getIo(), null, new SignInViewModel$login$1(viewModel, trimmedString, trimmedString2, stringExtra, null), 2);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SignInActivity.Companion companion = SignInActivity.companion;
        final SignInActivity signInActivity = this.activity;
        int dimensionPixelSize;
        int i;
        dimensionPixelSize = signInActivity.getResources().getDimensionPixelSize(R.dimen.offset_small);
        // With the keyboard (type 8) shown only the base offset is used; otherwise the bottom system bars inset is added.
        if (windowInsetsCompat.p(8)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dimensionPixelSize);
        } else {
            // Example: a 16 px offset and a 48 px bottom system bar inset give 64 px.
            i = dimensionPixelSize + windowInsetsCompat.e(7).d;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
