/*
 * Kotlin function object that applies one activation-screen reaction to an ActivationViewModel,
 * with kind choosing the reaction. Kinds 0 and 2 forward a Throwable to errorEvent. Kinds 1 and 3,
 * and every unlisted kind, including the 6 that ActivationStateConsumer passes, switch the state
 * to LOADING. Kind 4 handles a PasswordReset result and kind 5 a failed attempt; both restart the
 * countdown and return the state to WAITING_INPUT.
 */
package io.zalsarix.feature.user.impl.presentation.activation;

import io.zalsarix.feature.user.impl.models.ResetPasswordArguments;
import io.zalsarix.feature.user.impl.presentation.activation.models.ActivationState;
import io.zalsarix.lib.entity.models.PasswordReset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivationEventHandler implements Function1 {
    public ActivationEventHandler(ActivationViewModel model, int i) {
        this.model = model;
        this.kind = i;
    }

    public final ActivationViewModel model;

    public final int kind;

    @Override
    public Object  invoke(Object o) {
        ActivationViewModel model = this.model;
        switch (kind) {
            case 0: {
                model.errorEvent.j((Throwable) o);
                return Unit.INSTANCE;
            }
            case 1: {
                ActivationViewModel.Companion companion = ActivationViewModel.companion;
                model.updateState(ActivationState.Companion.getLOADING());
                return Unit.INSTANCE;
            }
            case 2: {
                model.errorEvent.j((Throwable) o);
                return Unit.INSTANCE;
            }
            case 3: {
                ActivationViewModel.Companion companion = ActivationViewModel.companion;
                model.updateState(ActivationState.Companion.getLOADING());
                return Unit.INSTANCE;
            }
            case 4: {
                // The PasswordReset carries the login and reset token, which go to the analytics
                // plugin and, as ResetPasswordArguments, to resetPasswordEvent;
                // ActivationStateConsumer kind 4 turns such arguments into a ResetPasswordActivity
                // launch.
                PasswordReset response = (PasswordReset) o;
                model.countDownTimer.start();
                model.updateState(ActivationState.Companion.getWAITING_INPUT());
                model.analyticsPlugin.l(response.getLogin());
                model.resetPasswordEvent.j(new ResetPasswordArguments(response.getLogin(), response.getResetToken()));
                return Unit.INSTANCE;
            }
            case 5: {
                // On failure the timer restarts and the state returns to WAITING_INPUT before the
                // error is forwarded, the same reset that the success case performs.
                Throwable e = (Throwable) o;
                model.countDownTimer.start();
                model.updateState(ActivationState.Companion.getWAITING_INPUT());
                model.errorEvent.j(e);
                return Unit.INSTANCE;
            }


            default: {
                ActivationViewModel.Companion companion = ActivationViewModel.companion;
                model.updateState(ActivationState.Companion.getLOADING());
                return Unit.INSTANCE;
            }


        }
    }
}
