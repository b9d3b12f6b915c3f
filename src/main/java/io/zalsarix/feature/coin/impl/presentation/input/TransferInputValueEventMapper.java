/*
 * Wraps a one-argument value into the matching TransferInputEvent and forwards it to onEvent,
 * choosing the event class by type.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import io.zalsarix.lib.design.system.models.InputAmountState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransferInputValueEventMapper implements Function1 {
    public final int type;
    public final Function1 onEvent;

    public TransferInputValueEventMapper(Function1 onEvent, int type) {
        this.type = type;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast must match the type: InputAmountState for 0, Throwable for 1 and for the
        // default, and String for 2. A mismatch throws ClassCastException, while null passes every
        // cast and is wrapped as is.
        switch (this.type) {
            case 0:
                this.onEvent.invoke(new TransferInputEvent.OnInputAmountStateChanged((InputAmountState) obj));
                return Unit.a;
            case 1:
                this.onEvent.invoke(new TransferInputEvent.OnErrorChange((Throwable) obj));
                return Unit.a;
            case 2:
                this.onEvent.invoke(new TransferInputEvent.OnWalletChanged((String) obj));
                return Unit.a;
            default:
                // Every type other than 0, 1 and 2 lands here, so the argument must be a Throwable
                // or null.
                this.onEvent.invoke(new TransferInputEvent.DismissKycDialog((Throwable) obj));
                return Unit.a;
        }
    }
}
