/*
 * Kotlin function that records the sign-up request lifecycle in the view model's LiveData. Index 0
 * marks the request as running, index 1 stores the credentials, and any other index stores the
 * error. SignUpEventHandler subscribes with these in that order.
 */
package io.zalsarix.feature.user.impl.presentation.registration;

import io.zalsarix.lib.entity.models.temp.Credentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignUpStateHandler implements Function1 {
    public final int index;
    public final SignUpViewModel model;

    public SignUpStateHandler(SignUpViewModel signUpViewModel, int i) {
        this.index = i;
        this.model = signUpViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument is ignored; doFinally in SignUpEventHandler sets the same event
                // back to false.
                this.model.successEvent.setValue(Boolean.TRUE);
                break;
            case 1:
                // Argument must be Credentials; observers of this LiveData start activation with
                // it.
                this.model._credentials.setValue((Credentials) obj);
                break;
            default:
                // Argument must be a Throwable; indices 2 and above all land here.
                this.model.errorEvent.setValue((Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
