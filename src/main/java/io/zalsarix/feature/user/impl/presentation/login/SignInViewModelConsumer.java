package io.zalsarix.feature.user.impl.presentation.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to an RxJava Consumer for the sign-in view model. Both index branches do the
 * same thing, passing the value straight to the wrapped function, so the index has no effect on
 * the outcome.
 */
public final class SignInViewModelConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public SignInViewModelConsumer(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        // The cast runs before either branch, so the wrapped function must be a SignInStateHandler
        // or every accept call throws ClassCastException.
        SignInStateHandler function1 = (SignInStateHandler) this.function;
        switch (i) {
            case 0:
                SignInViewModel.Companion companion = SignInViewModel.Companion;
                function1.invoke(obj);
                break;
            default:
                SignInViewModel.Companion companion2 = SignInViewModel.Companion;
                function1.invoke(obj);
                break;
        }
    }
}
