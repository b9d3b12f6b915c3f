/*
 * A no-argument function whose result depends only on the index fixed at construction. Every index
 * returns Unit.INSTANCE except 19, which returns the boxed Integer 4. Several callers can share
 * this one class and pick their behaviour by index instead of defining separate types.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonsAccessor implements Function0 {
    public final int index;

    public SingletonsAccessor(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes outside 0 to 28, negative ones included, fall to the default and also return
        // Unit.INSTANCE. They never throw.
        switch (this.index) {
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
                // This is the only case with a non-Unit result. A caller that casts the result to
                // Integer must be built with index 19; any other index yields Unit.INSTANCE, and
                // that cast would throw ClassCastException.
                return 4;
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
