/*
 * RxJava action run at the end of the resend-code chains built in ActivationStateConsumer. Kinds 0
 * and 2 pass an empty string to messageEvent. Kind 1, kind 3 and any other kind restart the view
 * model's countdown timer and set WAITING_INPUT.
 */
package io.zalsarix.feature.user.impl.presentation.activation;

import io.zalsarix.feature.user.impl.presentation.activation.models.ActivationState;
import io.reactivex.functions.Action;

public final class ActivationFinallyAction implements Action {
    public ActivationFinallyAction(ActivationViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0: {
                model.messageEvent.l("");
                return;
            }
            case 1: {
                ActivationViewModel model = this.model;
                // This runs through CompletableDoFinally, so the timer restart and state reset
                // happen whether the resend completes, fails or is disposed.
                model.countDownTimer.start();
                model.updateState(ActivationState.Companion.getWAITING_INPUT());
                return;
            }
            case 2: {
                model.messageEvent.l("");
                return;
            }
            default: {
                ActivationViewModel model = this.model;
                model.countDownTimer.start();
                model.updateState(ActivationState.Companion.getWAITING_INPUT());
                return;
            }

        }
    }

    public final ActivationViewModel model;

    public final int kind;
}
