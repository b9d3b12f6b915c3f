/*
 * Callbacks for the reset-keys request. Index 0 raises the isLoading flag and ignores its
 * argument; any other index casts the argument to Throwable and forwards it to errorEvent.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.reset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFADisableGAViewModelHandler implements Function1 {
    public final TwoFADisableGAViewModel viewModel;
    public final int caseIndex;

    public TwoFADisableGAViewModelHandler(TwoFADisableGAViewModel twoFADisableGAViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = twoFADisableGAViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.isLoading.j(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // An argument that is not a Throwable fails this cast with ClassCastException.
                Throwable th = (Throwable) obj;
                this.viewModel.errorEvent.j(th);
                return Unit.INSTANCE;
        }
    }
}
