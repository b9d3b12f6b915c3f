/*
 * Routes sign-in screen events to the activity, with one class serving eight roles chosen by the
 * constructor index. The same instance can be called as a Kotlin function or registered as a
 * LiveData observer, since onChanged just forwards to invoke. Each branch reads the shared
 * activity for its binding, view model or launchers. Some branches start work: login, password
 * recovery, the two-factor prompt or support. Others reflect view-model output on screen: the
 * loading state, errors, a prefilled login and toast messages. The payload type each branch casts
 * to must match the event it was registered for.
 */
package io.zalsarix.feature.user.impl.presentation.login;

import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.casheron.R;

import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.core.di.FeatureContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SignInEventHandler implements Function1<Object, Unit>, Observer<Object> {
    /**
     * Chosen once at construction; 0 to 6 select a specific branch, and any other value opens
     * support.
     */
    public final int index;
    public final SignInActivity activity;

    public SignInEventHandler(SignInActivity signInActivity, int i) {
        this.index = i;
        this.activity = signInActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.index;
        int i2 = 0;
        SignInActivity signInActivity = this.activity;
        switch (i) {
            case 0:
                SignInActivity.Companion companion = SignInActivity.Companion;
                // The keyboard is hidden only when a view holds focus, because its window token is
                // needed to dismiss it.
                if (signInActivity.getCurrentFocus() != null) {
                    ((InputMethodManager) signInActivity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(signInActivity.getCurrentFocus().getWindowToken(), 0);
                }
                SignInViewModel viewModel = signInActivity.getViewModel();
                String trimmedString = InputUtils.toTrimmedString(signInActivity.getBinding().loginTextInputEditText.getText());
                String trimmedString2 = InputUtils.toTrimmedString(signInActivity.getBinding().passwordTextInputEditText.getText());
                viewModel.getClass();
                // Both trimmed fields must be non-empty, so a login of only spaces trims to "" and
                // shows the fill-fields message instead.
                if (trimmedString.length() != 0 && trimmedString2.length() != 0) {
                    // The empty third argument means no two-factor code is sent;
                    // SignInResultListener repeats this call with the code once the prompt returns
                    // one.
                    viewModel.login(trimmedString, trimmedString2, "");
                } else {
                    viewModel.getMessageEvent().setValue(R.string.auth_fill_fields);
                }
                break;
            case 1:
                SignInActivity.Companion companion2 = SignInActivity.Companion;
                RecoveryPasswordActivity.Companion companion3 = RecoveryPasswordActivity.Companion;
                // The typed login is carried to the recovery screen under EXTRA_LOGIN so the user
                // does not retype it there.
                String trimmedText = InputUtils.trimmedText(signInActivity.getBinding().loginTextInputEditText);
                companion3.getClass();
                Intent intent = new Intent(signInActivity, RecoveryPasswordActivity.class);
                intent.putExtra("EXTRA_LOGIN", trimmedText);
                signInActivity.startActivity(intent);
                break;
            case 2:
                SignInActivity.Companion companion5 = SignInActivity.Companion;
                // Payload is a Boolean: true shows the progress indicator (0 = VISIBLE) and hides
                // the button but keeps its space (4 = INVISIBLE); false removes the indicator (8 =
                // GONE) and shows the button again.
                signInActivity.getBinding().circularProgressIndicator.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                signInActivity.getBinding().signInButton.setVisibility(((Boolean) obj).booleanValue() ? 4 : i2);
                break;
            case 3:
                SignInActivity.Companion companion6 = SignInActivity.Companion;
                // The payload must be a Throwable; it is shown in an error dialog.
                ErrorUtils.INSTANCE.showErrorDialog(signInActivity, (Throwable) obj);
                break;
            case 4:
                SignInActivity.Companion companion7 = SignInActivity.Companion;
                // The application context must implement FeatureContainer for this cast; the
                // Integer payload is handed to the two-factor launcher to build the protection
                // intent.
                Intent twoFaIntent = ((FeatureContainer) signInActivity.getApplicationContext()).getFeature(TwoFAFeatureApi.class).provideLauncher()
                        .createProtectionIntent(signInActivity, (Integer) obj);
                // The lost-authenticator reset from this prompt runs signed out: it needs the login.
                twoFaIntent.putExtra("EXTRA_LOGIN", InputUtils.trimmedText(signInActivity.getBinding().loginTextInputEditText));
                // The result comes back through the activity's registered launcher, which is
                // handled by SignInResultListener.onActivityResult.
                signInActivity.getTwoFaLauncher().launch(twoFaIntent);
                break;
            case 5:
                String str = (String) obj;
                SignInActivity.Companion companion8 = SignInActivity.Companion;
                // Clearing first and then appending the String payload replaces any typed login
                // with the value from the view model.
                signInActivity.getBinding().loginTextInputEditText.setText(null);
                signInActivity.getBinding().loginTextInputEditText.append(str);
                break;
            case 6:
                SignInActivity.Companion companion9 = SignInActivity.Companion;
                // Payload is an Integer string resource id shown as a toast.
                signInActivity.showToastFromResId((Integer) obj);
                break;
            default:
                SignInActivity.Companion companion10 = SignInActivity.Companion;
                // Every index from 7 upward lands here and opens the support feature, ignoring the
                // payload.
                FeatureUtils.getFeature(signInActivity, SupportFeatureApi.class).getSupportFeatureLauncher().launch();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the same handler be passed to LiveData.observe; the result of invoke is dropped.
     */
    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }
}
