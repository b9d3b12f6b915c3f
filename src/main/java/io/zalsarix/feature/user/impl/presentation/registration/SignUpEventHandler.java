/*
 * Dispatches sign-up screen events by the constructor index, working on the shared activity. One
 * branch builds and subscribes the whole registration request itself. It runs the call on the IO
 * scheduler, delivers the result on the main thread and reports progress, success and failure
 * through SignUpStateHandler into the view model's LiveData. The other branches turn those values
 * back into UI changes: navigation to activation, error dialogs, the progress indicator and button
 * state, the scroll position and password-rule checkmarks.
 */
package io.zalsarix.feature.user.impl.presentation.registration;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.user.impl.UserUtilsKt;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.entity.models.PasswordValidation;
import io.zalsarix.lib.entity.models.temp.Credentials;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignUpEventHandler implements Function1 {
    public final int index;
    public final SignUpActivity activity;

    public SignUpEventHandler(SignUpActivity signUpActivity, int i) {
        this.index = i;
        this.activity = signUpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        SignUpActivity signUpActivity = this.activity;
        int i2 = 0;
        switch (i) {
            case 0:
                Credentials credentials = (Credentials) obj;
                SignUpActivity.Companion companion = SignUpActivity.Companion;
                // Both login and password are passed on, unlike the recovery flow, which passes
                // null for the password.
                ActivationActivity.Companion.start(signUpActivity, credentials.getLogin(), credentials.getPassword());
                break;
            case 1:
                SignUpActivity.Companion companion2 = SignUpActivity.Companion;
                ErrorUtils.showErrorDialog(signUpActivity, (Throwable) obj);
                break;
            case 2:
                // true shows the indicator (0) and hides the button keeping its space (4); false
                // removes the indicator (8) and shows the button (0).
                signUpActivity.getBinding().circularProgressIndicator.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                signUpActivity.getBinding().signUpButton.setVisibility(((Boolean) obj).booleanValue() ? 4 : i2);
                break;
            case 3:
                SignUpActivity.Companion companion3 = SignUpActivity.Companion;
                // Payload is ignored; any event here simply opens support.
                FeatureUtils.getFeature(signUpActivity, SupportFeatureApi.class).getSupportFeatureLauncher().launch();
                break;
            case 4:
                SignUpActivity.Companion companion4 = SignUpActivity.Companion;
                SignUpViewModel viewModel = signUpActivity.getViewModel();
                // Values are trimmed once here and captured by the success callback below, so
                // later edits to the fields do not change the credentials that get emitted.
                String trimmedString = InputUtils.toTrimmedString(signUpActivity.getBinding().loginTextInputEditText.getText());
                String trimmedString2 = InputUtils.toTrimmedString(signUpActivity.getBinding().passwordTextInputEditText.getText());
                // Tracked before the request is built, so every attempt counts, including ones
                // that later fail.
                viewModel.analyticsPlugin.trackRegistrationStart();
                Single signUp = viewModel.authenticationInteractor.loginSingle(trimmedString, trimmedString2);
                RxSchedulersProvider schedulersProvider = viewModel.schedulersProvider;
                // Work runs on the IO scheduler, and the callbacks that set LiveData values run on
                // the main scheduler.
                Single observed = signUp.subscribeOn(schedulersProvider.getIoScheduler()).observeOn(schedulersProvider.getMainScheduler());
                // On subscribe, handler index 0 sets successEvent to true, and the doFinally below
                // sets it back to false, so successEvent is true only while the request is in
                // flight.
                SingleDoOnSubscribe withLoading = new SingleDoOnSubscribe<>(observed,
                        d -> new SignUpStateHandler(viewModel, 0).invoke(d));
                // doFinally runs after success, error or disposal alike, so the flag cannot stay
                // true after the request ends.
                Single withCleanup = new SingleDoFinally<>(withLoading, () -> viewModel.successEvent.setValue(Boolean.FALSE));
                // The emitted value c is not used; on success, handler index 1 publishes the
                // locally trimmed credentials, which case 0 then turns into navigation. On error,
                // handler index 2 publishes the Throwable. addDisposable ties the subscription to
                // the view model.
                viewModel.addDisposable(withCleanup.subscribe(c -> new SignUpStateHandler(viewModel, 1).invoke(new Credentials(trimmedString, trimmedString2)),
                        e -> new SignUpStateHandler(viewModel, 2).invoke(e)));
                break;
            case 5:
                // Scroll the focused field into view once when the flag turns on; back to the top when it turns off.
                if (((Boolean) obj).booleanValue()) {
                    // pendingNavigation stops repeated true values from scrolling again until a
                    // false value resets it.
                    if (!signUpActivity.pendingNavigation) {
                        signUpActivity.pendingNavigation = true;
                        if (signUpActivity.getBinding().loginTextInputEditText.hasFocus()) {
                            signUpActivity.getBinding().scrollView.smoothScrollTo(0, signUpActivity.getBinding().loginTextInputLayout.getTop());
                        }
                        if (signUpActivity.getBinding().passwordTextInputEditText.hasFocus()) {
                            signUpActivity.getBinding().scrollView.smoothScrollTo(0, signUpActivity.getBinding().passwordTextInputLayout.getTop());
                        }
                    }
                } else if (signUpActivity.pendingNavigation) {
                    signUpActivity.pendingNavigation = false;
                    // scrollTo jumps instantly, whereas the focus scrolls above are animated.
                    signUpActivity.getBinding().scrollView.scrollTo(0, 0);
                }
                break;
            case 6:
                // Payload is a Boolean that directly enables or disables the button.
                signUpActivity.getBinding().signUpButton.setEnabled(((Boolean) obj).booleanValue());
                break;
            default:
                // Indices 7 and above land here; each of the four rule flags sets the checked
                // state of its matching label.
                PasswordValidation passwordValidation = (PasswordValidation) obj;
                SignUpActivity.Companion companion5 = SignUpActivity.Companion;
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().upperCaseCharTextView, passwordValidation.getUpperCaseChar());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().lowerCaseCharTextView, passwordValidation.getLowerCaseChar());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().anyDigitTextView, passwordValidation.getAnyDigit());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().minLengthTextView, passwordValidation.getMinimumLength());
                break;
        }
        return Unit.INSTANCE;
    }
}
