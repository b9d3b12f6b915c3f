/*
 * Handles the reset screen's UI events in one Function1. kind chooses the branch, and obj is cast
 * to what that branch expects: a View for the support and reset clicks, a PasswordValidation, a
 * login String, a Throwable, or a Boolean progress flag. The reset branch builds an RxJava
 * Completable from the broker repository. It links that Completable to ResetStateHandler and
 * ResetCleanupAction through DelegatingListener, so progress, errors and the post-reset cleanup
 * reach the view model's events. The other branches apply such values to the activity's binding or
 * start another screen. Every branch returns Unit.INSTANCE.
 */
package io.zalsarix.feature.user.impl.presentation.reset;

import android.content.Intent;
import android.view.View;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.user.impl.UserUtilsKt;
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity;
import io.zalsarix.feature.user.impl.presentation.registration.DelegatingListener;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.entity.models.PasswordValidation;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletablePeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Обработчики экрана сброса пароля: ветка выбирается по kind.
public final class ResetPasswordHandler implements Function1 {
    public final int kind;
    public final ResetPasswordActivity activity;

    public ResetPasswordHandler(ResetPasswordActivity resetPasswordActivity, int i) {
        this.kind = i;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Value of View.INVISIBLE, used by the progress branch so the hidden reset button keeps
        // its layout space.
        int invisible = 4;
        ResetPasswordActivity activity = this.activity;
        switch (i) {
            case 0: {
                View view = (View) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                FeatureUtils.getFeature(activity, SupportFeatureApi.class).getSupportLauncher().open();
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                ResetPasswordViewModel model = activity.getViewModel();
                // The password is read at click time through InputUtils.toTrimmedString and paired
                // with the resetToken already held by the view model.
                String password = InputUtils.toTrimmedString(activity.getBinding().passwordInput.getText());
                CompositeDisposable disposables = model.disposables;
                Completable resetCompletable = model.brokerRepository.resetPassword(password, model.resetToken);
                RxSchedulersProvider schedulersProvider = model.rxSchedulersProvider;
                // The schedulers are taken from the view model's provider, io first and main
                // second, and applied to the repository Completable before the wrappers below.
                Completable scheduledCompletable = resetCompletable.k(schedulersProvider.getIoScheduler())
                        .g(schedulersProvider.getMainScheduler());
                ResetStateHandler subscribeHandler = new ResetStateHandler(model, 0);
                // DelegatingListener kind 3 forwards to ResetStateHandler kind 0, which receives
                // the Disposable and hands TRUE to progressEvent's j.
                CompletablePeek peek = scheduledCompletable.f(new DelegatingListener(subscribeHandler, 3));
                ResetCleanupAction finallyAction = new ResetCleanupAction(model, 0);
                BiPredicate<Object, Object> equalityCheck = ObjectHelper.a;
                // CompletableDoFinally runs ResetCleanupAction kind 0 after completion, error or
                // disposal, so the progress flag is set back to false on every outcome.
                Completable finallyCompletable = new CompletableDoFinally(peek, finallyAction);
                ResetCleanupAction completeAction = new ResetCleanupAction(model, 1);
                ResetStateHandler errorHandler = new ResetStateHandler(model, 1);
                // On completion, ResetCleanupAction kind 1 clears PINs and tokens and sends the
                // login. On error, DelegatingListener kind 4 passes the Throwable through
                // ResetStateHandler kind 1 to errorEvent. The subscription goes to the view
                // model's CompositeDisposable, and each click starts a new request.
                disposables.b(finallyCompletable.subscribe(completeAction, new DelegatingListener(errorHandler, 4)));
                return Unit.INSTANCE;
            }
            case 2: {
                PasswordValidation validation = (PasswordValidation) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                UserUtilsKt.applyCheckedState(activity.getBinding().upperCaseCheck, validation.getUpperCaseChar());
                UserUtilsKt.applyCheckedState(activity.getBinding().lowerCaseCheck, validation.getLowerCaseChar());
                UserUtilsKt.applyCheckedState(activity.getBinding().digitCheck, validation.getAnyDigit());
                UserUtilsKt.applyCheckedState(activity.getBinding().minLengthCheck, validation.getMinimumLength());
                // Each check reflects one rule, but the button is enabled only when the whole
                // validation reports isValid.
                activity.getBinding().resetButton.setEnabled(validation.isValid());
                return Unit.INSTANCE;
            }
            case 3: {
                String login = (String) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                // The login reaches SignInActivity under EXTRA_LOGIN; this activity is not
                // finished here.
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.putExtra("EXTRA_LOGIN", login);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                ErrorUtils.showError(activity, error);
                return Unit.INSTANCE;
            }
            default: {
                Boolean inProgress = (Boolean) obj;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                // 0 is VISIBLE and 8 is GONE. true shows the bar and makes the button invisible;
                // false removes the bar and shows the button. A null flag throws when unboxed.
                activity.getBinding().progressBar.setVisibility(inProgress.booleanValue() ? 0 : 8);
                activity.getBinding().resetButton.setVisibility(!inProgress.booleanValue() ? 0 : invisible);
                return Unit.INSTANCE;
            }
        }
    }
}
