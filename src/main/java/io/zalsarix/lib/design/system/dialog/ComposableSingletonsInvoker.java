/*
 * Implements a Kotlin Function0 that stores an index at construction and switches on it in
 * invoke(). Cases 0 through 28 and the default branch all return Unit.INSTANCE, so every index,
 * including negative values and values above 28, yields the same result. Callers get a no-argument
 * function whose call has no effect beyond returning Unit.
 */
package io.zalsarix.lib.design.system.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsInvoker implements Function0 {
    /**
     * Selects the switch branch in invoke(); it is set once by the constructor and never changes.
     */
    public final int index;

    public ComposableSingletonsInvoker(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Each case has its own branch, so giving one index different behaviour means editing only
        // that case; values outside 0–28 fall through to the default.
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
