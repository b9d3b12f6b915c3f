/*
 * Adapts Kotlin function objects to the RxJava BiFunction and Consumer interfaces. apply casts the
 * wrapped function to b_2, passes it both arguments and casts the result to Pair. accept casts the
 * wrapped function to SimpleAmlVerificationHandler and passes it the single item. kind changes
 * nothing in practice, because cases 1, 2 and the default branch run the same call.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import kotlin.Function;
import kotlin.Pair;

/**
 * Implements both BiFunction and Consumer, but each method casts function to a different type.
 * Only the method that matches the stored object can run without a ClassCastException.
 */
public final class ViewModelCallbackAdapter implements BiFunction, Consumer {
    public final int kind;
    public final Function function;

    public ViewModelCallbackAdapter(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        SimpleAmlVerificationViewModel.Companion companion = SimpleAmlVerificationViewModel.companion;
        // A result that is not a Pair throws ClassCastException here, and a null result passes the
        // cast unchanged.
        return (Pair) ((androidx.compose.foundation.draganddrop.b_2) this.function).invoke(obj, obj2);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Each branch only reads the companion and calls the handler once with obj, so every kind
        // behaves the same.
        switch (this.kind) {
            case 1:
                SimpleAmlVerificationViewModel.Companion companion = SimpleAmlVerificationViewModel.companion;
                ((SimpleAmlVerificationHandler) this.function).invoke(obj);
                return;
            case 2:
                SimpleAmlVerificationViewModel.Companion companion2 = SimpleAmlVerificationViewModel.companion;
                ((SimpleAmlVerificationHandler) this.function).invoke(obj);
                return;
            default:
                SimpleAmlVerificationViewModel.Companion companion3 = SimpleAmlVerificationViewModel.companion;
                ((SimpleAmlVerificationHandler) this.function).invoke(obj);
                return;
        }
    }
}
