/*
 * An RxJava Action that sets the view model's loadingState to false when run. Both opcode branches
 * do the same thing, so the opcode has no effect on the result.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import io.reactivex.functions.Action;

public final class AmlHistoryFlagResetAction implements Action {
    // Selects which action this instance performs
    public final int opcode;
    public final AmlHistoryViewModel model;

    public AmlHistoryFlagResetAction(AmlHistoryViewModel model, int opcode) {
        this.opcode = opcode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                model.loadingState.setValue(Boolean.FALSE);
                return;
            default:
                model.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }
}
