/*
 * Maps a type number to one fixed TransferInputEvent and sends it to the stored onEvent callback
 * each time it is invoked. This gives each button or dismiss action a no-argument callback.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import io.zalsarix.lib.entity.models.temp.FeeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransferInputEventEmitter implements Function0 {
    public final int type;
    public final Function1 onEvent;

    public TransferInputEventEmitter(Function1 onEvent, int type) {
        this.type = type;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Types 0 through 10 each have their own event, and every other value falls through to
        // Transfer. For example, type 12 also sends Transfer with a null cause.
        switch (this.type) {
            case 0:
                // A null Throwable in OnErrorChange goes out as the value meant to clear the shown
                // error.
                this.onEvent.invoke(new TransferInputEvent.OnErrorChange((Throwable) null));
                return Unit.a;
            case 1:
                this.onEvent.invoke(TransferInputEvent.OnRepeatClick.INSTANCE);
                return Unit.a;
            case 2:
                this.onEvent.invoke(TransferInputEvent.OnCoinChevronClick.INSTANCE);
                return Unit.a;
            case 3:
                this.onEvent.invoke(TransferInputEvent.OnRecipientChevronClick.INSTANCE);
                return Unit.a;
            case 4:
                // Types 4 and 5 differ only in the fee type they send, OPTIMAL versus PRIORITY.
                this.onEvent.invoke(new TransferInputEvent.OnFeeTypeChanged(FeeType.OPTIMAL));
                return Unit.a;
            case 5:
                this.onEvent.invoke(new TransferInputEvent.OnFeeTypeChanged(FeeType.PRIORITY));
                return Unit.a;
            case 6:
                this.onEvent.invoke(TransferInputEvent.OnContinueClick.INSTANCE);
                return Unit.a;
            case 7:
                this.onEvent.invoke(TransferInputEvent.OnSendAllClick.INSTANCE);
                return Unit.a;
            case 8:
                this.onEvent.invoke(TransferInputEvent.OnSendMinimumClick.INSTANCE);
                return Unit.a;
            case 9:
                this.onEvent.invoke(TransferInputEvent.DismissWalletListDialog.INSTANCE);
                return Unit.a;
            case 10:
                // The KYC dismiss event is sent with a null Throwable, while the mapper in
                // TransferInputValueEventMapper passes a real one.
                this.onEvent.invoke(new TransferInputEvent.DismissKycDialog((Throwable) null));
                return Unit.a;
            default:
                this.onEvent.invoke(new TransferInputEvent.Transfer((Throwable) null));
                return Unit.a;
        }
    }
}
