/*
 * Callbacks the confirmation view model attaches to its settings request: index 0 raises
 * loadingState, index 1 fires successEvent with null, and any other index publishes the error to
 * errorEvent.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.confirmation;

import io.zalsarix.exception.RestException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaSettingsConfirmationViewModelHandler implements Function1 {
    public final TwoFaSettingsConfirmationViewModel viewModel;
    public final int caseIndex;

    public TwoFaSettingsConfirmationViewModelHandler(TwoFaSettingsConfirmationViewModel twoFaSettingsConfirmationViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = twoFaSettingsConfirmationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.loadingState.j(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.successEvent.l(null);
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // A RestException with code 161 is replaced by a new RestException(161) before it
                // is published. Any other Throwable, including a RestException with another code,
                // is published unchanged.
                this.viewModel.errorEvent.j((!(th instanceof RestException) || ((RestException) th).getCode() != 161) ? th : new RestException(161));
                return Unit.INSTANCE;
        }
    }
}
