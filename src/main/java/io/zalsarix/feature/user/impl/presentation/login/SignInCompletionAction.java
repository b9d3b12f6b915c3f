/*
 * An RxJava completion action for the sign-in view model that picks its behaviour by the index
 * fixed at construction: index 0 ends the loading state, and any other index fires the open event
 * with a null payload.
 */
package io.zalsarix.feature.user.impl.presentation.login;

import io.reactivex.functions.Action;

public final class SignInCompletionAction implements Action {
    public final int index;
    public final SignInViewModel model;

    public SignInCompletionAction(SignInViewModel signInViewModel, int i) {
        this.index = i;
        this.model = signInViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Only 0 has its own branch; 1 or any other value falls through to the default.
        switch (this.index) {
            case 0:
                SignInViewModel signInViewModel = this.model;
                signInViewModel.getLoadingEvent().setValue(Boolean.FALSE);
                break;
            default:
                SignInViewModel signInViewModel2 = this.model;
                signInViewModel2.getOpenEvent().setValue(null);
                break;
        }
    }
}
