/*
 * Kotlin function object that carries out the activation screen's UI side effects for an
 * ActivationActivity, with kind choosing the effect. Kind 0 renders an ActivationState onto the
 * binding's views, 1 requests a new code, 2 pastes a pin from the clipboard, 3 sets the pin text,
 * 4 opens ResetPasswordActivity, 5 shows an error, 6 sets the timer text, and any other kind opens
 * support. The resend branch builds an RxJava chain from ActivationEventHandler,
 * ActivationFinallyAction and PinEnteredHandler instances that all share the activity's view
 * model.
 */
package io.zalsarix.feature.user.impl.presentation.activation;

import android.content.Intent;
import android.view.View;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.user.impl.models.ResetPasswordArguments;
import io.zalsarix.feature.user.impl.presentation.activation.models.ActivationState;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.ClipboardUtils;
import io.zalsarix.lib.common.view.UniText;
import io.zalsarix.lib.common.view.UniTextKt;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletablePeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationStateConsumer implements Function1 {
    public ActivationStateConsumer(ActivationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;

    public final ActivationActivity activity;

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ActivationState state = (ActivationState) o;
                ActivationActivity.Companion companion = ActivationActivity.companion;
                activity.getBinding().pinEditText.setEnabled(state.isInputEnabled());
                activity.getBinding().timeNotification.setVisibility(state.isTimeNotificationVisible() ? View.VISIBLE : View.GONE);
                activity.getBinding().progressIndicator.setVisibility(state.isProgressIndicatorVisible() ? View.VISIBLE : View.GONE);
                // The repeat button uses INVISIBLE rather than GONE, so it keeps its layout space
                // while hidden and the surrounding views do not shift.
                activity.getBinding().repeatButton.setVisibility(state.isRepeatButtonVisible() ? View.VISIBLE : View.INVISIBLE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Repeat request: resend the code for the reset or the activation flow.
                ActivationActivity.Companion companion = ActivationActivity.companion;
                ActivationViewModel model = activity.getViewModel();
                RxSchedulersProvider rxSchedulers = model.rxSchedulers;
                BrokerRepository brokerRepository = model.brokerRepository;
                CompositeDisposable disposables = model.disposables;
                String login = model.login;
                // The timer restart and WAITING_INPUT are applied at once, before the resend
                // request starts; the chain below sets LOADING and then resets to WAITING_INPUT
                // when the request ends.
                model.countDownTimer.start();
                model.updateState(ActivationState.Companion.getWAITING_INPUT());
                // An empty stored password selects the password-reset resend, and a non-empty one
                // selects the activation resend, the same split PinEnteredHandler makes when a pin
                // is entered.
                if (model.password.length() == 0) {
                    Completable completable = brokerRepository.resendPasswordResetCode(login)
                            .k(rxSchedulers.getIoScheduler()).g(rxSchedulers.getMainScheduler());
                    // Trace: f gets PinEnteredHandler kind 2, which forwards to
                    // ActivationEventHandler kind 1 and sets LOADING. ActivationFinallyAction kind
                    // 1 inside CompletableDoFinally restarts the timer and sets WAITING_INPUT. i
                    // gets ActivationFinallyAction kind 2, which sends an empty message, and
                    // PinEnteredHandler kind 3, which forwards to ActivationEventHandler kind 2
                    // and errorEvent.
                    ActivationEventHandler loadingHandler = new ActivationEventHandler(model, 1);
                    CompletablePeek peek = completable.f(new PinEnteredHandler(loadingHandler, 2));
                    ActivationFinallyAction finallyAction = new ActivationFinallyAction(model, 1);
                    Completable finallyCompletable = new CompletableDoFinally(peek, finallyAction);
                    ActivationFinallyAction completeAction = new ActivationFinallyAction(model, 2);
                    ActivationEventHandler errorHandler = new ActivationEventHandler(model, 2);
                    disposables.b(finallyCompletable.i(completeAction, new PinEnteredHandler(errorHandler, 3)));
                } else {
                    Completable completable = brokerRepository.resendActivationCode(login)
                            .k(rxSchedulers.getIoScheduler()).g(rxSchedulers.getMainScheduler());
                    // The kinds differ but the effects match: handler kind 6 falls to the default
                    // LOADING branch, finally action kind 3 falls to the default
                    // timer-and-WAITING_INPUT branch, and both kind-0 objects map to the empty
                    // message and to errorEvent. Only the repository call differs from the reset
                    // branch.
                    ActivationEventHandler loadingHandler = new ActivationEventHandler(model, 6);
                    CompletablePeek peek = completable.f(new PinEnteredHandler(loadingHandler, 7));
                    ActivationFinallyAction finallyAction = new ActivationFinallyAction(model, 3);
                    Completable finallyCompletable = new CompletableDoFinally(peek, finallyAction);
                    ActivationFinallyAction completeAction = new ActivationFinallyAction(model, 0);
                    ActivationEventHandler errorHandler = new ActivationEventHandler(model, 0);
                    disposables.b(finallyCompletable.i(completeAction, new PinEnteredHandler(errorHandler, 1)));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActivationActivity.Companion companion = ActivationActivity.companion;
                // The pin length comes from the integer resource pin_remote_length and is passed
                // with the pin field to pasteFromClipboard.
                ClipboardUtils.pasteFromClipboard(activity.getBinding().pinEditText,
                        activity.getResources().getInteger(com.casheron.R.integer.pin_remote_length));
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) o;
                ActivationActivity.Companion companion = ActivationActivity.companion;
                activity.getBinding().pinEditText.setText(text);
                return Unit.INSTANCE;
            }
            case 4: {
                ResetPasswordArguments arguments = (ResetPasswordArguments) o;
                ActivationActivity.Companion companion = ActivationActivity.companion;
                // The login and reset token travel as the EXTRA_LOGIN and EXTRA_RESET_TOKEN
                // extras, so ResetPasswordActivity must read the same keys.
                Intent intent = new Intent(activity, ResetPasswordActivity.class);
                intent.putExtra("EXTRA_LOGIN", arguments.getLogin());
                intent.putExtra("EXTRA_RESET_TOKEN", arguments.getResetToken());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = (Throwable) o;
                ActivationActivity.Companion companion = ActivationActivity.companion;
                ErrorUtils.showError(activity, error);
                // Clearing the pin after showing the error leaves an empty field for the next
                // attempt.
                activity.getBinding().pinEditText.setText("");
                return Unit.INSTANCE;
            }
            case 6: {
                UniText text = (UniText) o;
                ActivationActivity.Companion companion = ActivationActivity.companion;
                UniTextKt.setUniText(activity.getBinding().timeNotification, text);
                return Unit.INSTANCE;
            }
            default: {
                ActivationActivity.Companion companion = ActivationActivity.companion;
                // Any kind above 6 ends here; it resolves SupportFeatureApi from the activity and
                // opens support through its router.
                FeatureUtils.getFeature(activity, SupportFeatureApi.class).getSupportRouter().openSupport();
                return Unit.INSTANCE;
            }
        }
    }
}
