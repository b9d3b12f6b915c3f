/*
 * Kotlin function used by the sign-in view model to publish state. Index 0 marks loading as
 * started and ignores its argument. Any other index publishes the argument, cast to Throwable, as
 * an error. It works together with SignInCompletionAction index 0, which sets loading back to
 * false.
 */
package io.zalsarix.feature.user.impl.presentation.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignInStateHandler implements Function1 {
    public final int index;
    public final SignInViewModel model;

    public SignInStateHandler(SignInViewModel signInViewModel, int i) {
        this.index = i;
        this.model = signInViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.model.getLoadingEvent().setValue(Boolean.TRUE);
                break;
            default:
                this.model.getErrorEvent().setValue((Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
