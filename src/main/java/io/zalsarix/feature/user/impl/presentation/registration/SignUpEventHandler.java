package io.zalsarix.feature.user.impl.presentation.registration;

import app.compose.screens.CleanupAction;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.system.message.impl.presentation.list.MultiTargetCallback;
import io.zalsarix.feature.user.impl.UserUtilsKt;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.entity.models.PasswordValidation;
import io.zalsarix.lib.entity.models.temp.Credentials;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches sign-up screen callbacks by the index set at construction. Each branch casts obj to
 * the type its source emits.
 */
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
                SignUpActivity.Companion companion = SignUpActivity.companion;
                ActivationActivity.companion.getClass();
                // Activation receives both the login and the password from the returned
                // credentials.
                ActivationActivity.Companion.start(signUpActivity, credentials.getLogin(), credentials.getPassword());
                break;
            case 1:
                SignUpActivity.Companion companion2 = SignUpActivity.companion;
                ErrorUtils.showError(signUpActivity, (Throwable) obj);
                break;
            case 2:
                signUpActivity.getBinding().e.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                // i2 is 0, so false makes this view VISIBLE. True makes it INVISIBLE, so the
                // layout does not shift.
                signUpActivity.getBinding().m.setVisibility(((Boolean) obj).booleanValue() ? 4 : i2);
                break;
            case 3:
                SignUpActivity.Companion companion3 = SignUpActivity.companion;
                FeatureUtils.getFeature(signUpActivity, SupportFeatureApi.class).getStarter().start();
                break;
            case 4:
                SignUpActivity.Companion companion4 = SignUpActivity.companion;
                SignUpViewModel viewModel = signUpActivity.getViewModel();
                String trimmedString = InputUtils.toTrimmedString(signUpActivity.getBinding().g.getText());
                String trimmedString2 = InputUtils.toTrimmedString(signUpActivity.getBinding().k.getText());
                // Sign-up is logged before the request, so failed attempts are counted too.
                viewModel.analyticsPlugin.logSignUp();
                CompositeDisposable disposables = viewModel.disposables;
                Single signUp = viewModel.authenticationInteractor.signUp(trimmedString, trimmedString2);
                RxSchedulersProvider schedulersProvider = viewModel.schedulersProvider;
                // The request runs on the IO scheduler and results arrive on the main scheduler,
                // where the handlers post view model events.
                Single observed = signUp.j(schedulersProvider.getIoScheduler()).f(schedulersProvider.getMainScheduler());
                // State handler 0 runs when the subscription starts.
                SingleDoOnSubscribe withLoading = new SingleDoOnSubscribe<>(observed,
                        new MultiTargetCallback(new SignUpStateHandler(viewModel, 0), 29));
                // The cleanup action runs after success, error or disposal.
                Single withCleanup = new SingleDoFinally<>(withLoading, new CleanupAction(viewModel, 11));
                // Adding to disposables lets the request be cancelled when they are cleared.
                // Handler 1 receives the credentials and handler 2 the error.
                disposables.b(withCleanup.h(new DelegatingListener(new SignUpStateHandler(viewModel, 1), 0),
                        new DelegatingListener(new SignUpStateHandler(viewModel, 2), 1)));
                break;
            case 5:
                // Scroll the focused field into view once when the flag turns on; back to the top when it turns off.
                if (((Boolean) obj).booleanValue()) {
                    // pendingNavigation stops repeated true values from scrolling again until a
                    // false value resets it.
                    if (!signUpActivity.pendingNavigation) {
                        signUpActivity.pendingNavigation = true;
                        if (signUpActivity.getBinding().g.hasFocus()) {
                            signUpActivity.getBinding().n.smoothScrollTo(0, signUpActivity.getBinding().h.getTop());
                        }
                        if (signUpActivity.getBinding().k.hasFocus()) {
                            signUpActivity.getBinding().n.smoothScrollTo(0, signUpActivity.getBinding().l.getTop());
                        }
                    }
                } else if (signUpActivity.pendingNavigation) {
                    signUpActivity.pendingNavigation = false;
                    // scrollTo jumps to the top without animation, unlike the smooth scrolls
                    // above.
                    signUpActivity.getBinding().n.scrollTo(0, 0);
                }
                break;
            case 6:
                signUpActivity.getBinding().m.setEnabled(((Boolean) obj).booleanValue());
                break;
            default:
                // Each of the four views reflects one password rule.
                PasswordValidation passwordValidation = (PasswordValidation) obj;
                SignUpActivity.Companion companion5 = SignUpActivity.companion;
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().o, passwordValidation.getUpperCaseChar());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().i, passwordValidation.getLowerCaseChar());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().c, passwordValidation.getAnyDigit());
                UserUtilsKt.applyCheckedState(signUpActivity.getBinding().j, passwordValidation.getMinimumLength());
                break;
        }
        return Unit.a;
    }
}
