/*
 * Wraps one target object and, on invoke, either calls it as a Function0 or asks it to handle a
 * back press, depending on type.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackLambda implements Function0 {
    public final int type;
    public final Object target;

    public DismissCallbackLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Types 0 and 1 need a Function0 target, otherwise the cast throws ClassCastException.
        // Both run the same call.
        switch (this.type) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.a;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.a;
            default:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.target;
                // A null dispatcher is allowed here and simply does nothing. A non-null target of
                // another type fails the cast above.
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.c();
                }
                return Unit.a;
        }
    }
}
