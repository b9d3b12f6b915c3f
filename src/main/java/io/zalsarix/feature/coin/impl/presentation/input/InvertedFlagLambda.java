/*
 * Turns a stored Boolean flag and a Function1 callback into a no-argument action. Depending on
 * type, it either sends a dismiss event or sends the negated flag.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertedFlagLambda implements Function0 {
    public final int type;
    public final boolean flag;
    public final Function1 callback;

    /**
     * This constructor always fixes type at 0, so its instances only ever send the dismiss event.
     */
    public InvertedFlagLambda(Function1 callback, boolean flag) {
        this.type = 0;
        this.flag = flag;
        this.callback = callback;
    }

    // Type 0 dismisses the confirmation dialog unless the flag is set; the others pass the inverted flag on.
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // With flag true nothing is sent, so the callback is never called for this case.
                if (!this.flag) {
                    this.callback.invoke(TransferInputEvent.DismissConfirmationDialog.INSTANCE);
                }
                return Unit.a;
            case 1:
                // For example, a stored flag of true sends Boolean false and false sends true.
                // Types 1 through 5 and every other value behave the same way.
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.a;
            case 2:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.a;
            case 3:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.a;
            case 4:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.a;
            default:
                this.callback.invoke(Boolean.valueOf(!this.flag));
                return Unit.a;
        }
    }

    /**
     * Unlike the two-argument constructor, this one lets the caller choose type, and so any of the
     * inverted-flag branches.
     */
    public InvertedFlagLambda(Function1 callback, boolean flag, int type) {
        this.type = type;
        this.callback = callback;
        this.flag = flag;
    }
}
