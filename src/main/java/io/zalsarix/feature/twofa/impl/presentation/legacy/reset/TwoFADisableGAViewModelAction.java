/*
 * Actions that end the reset-keys request: index 0 clears the isLoading flag, and any other index
 * signals success with a null event value.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.reset;

import io.reactivex.functions.Action;

public final class TwoFADisableGAViewModelAction implements Action {
    public final TwoFADisableGAViewModel viewModel;
    public final int caseIndex;

    public TwoFADisableGAViewModelAction(TwoFADisableGAViewModel twoFADisableGAViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = twoFADisableGAViewModel;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // This runs from CompletableDoFinally, so it executes on success, failure and
                // disposal alike.
                this.viewModel.isLoading.j(Boolean.FALSE);
                return;
            default:
                this.viewModel.successEvent.l(null);
                return;
        }
    }
}
