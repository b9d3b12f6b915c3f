/*
 * Turns one event sink into no-argument callbacks that each send a single FiatWalletDepositEvent,
 * picked by classId. Id 0 sends OnErrorChange(0), 1 OnShareClick, 2 OnBackPressed and 3
 * DismissQrDialog; any other id sends DismissBankSelector. Every branch returns Unit once the sink
 * returns.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DepositEventAction implements Function0 {
    public final int classId;
    public final Function1 onEvent;

    public DepositEventAction(Function1 function1, int classId) {
        this.classId = classId;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        Function1 function1 = this.onEvent;
        switch (id) {
            case 0:
                RoundedCornerShape errorShape = FiatWalletDepositScreenKt.cornerShape;
                // A new OnErrorChange with argument 0 is built on each call, while the other
                // branches send shared INSTANCE objects.
                function1.invoke(new FiatWalletDepositEvent.OnErrorChange(0));
                return Unit.a;
            case 1:
                RoundedCornerShape shareShape = FiatWalletDepositScreenKt.cornerShape;
                function1.invoke(FiatWalletDepositEvent.OnShareClick.INSTANCE);
                return Unit.a;
            case 2:
                RoundedCornerShape backShape = FiatWalletDepositScreenKt.cornerShape;
                function1.invoke(FiatWalletDepositEvent.OnBackPressed.INSTANCE);
                return Unit.a;
            case 3:
                RoundedCornerShape qrShape = FiatWalletDepositScreenKt.cornerShape;
                function1.invoke(FiatWalletDepositEvent.DismissQrDialog.INSTANCE);
                return Unit.a;
            // The default covers every id above 3 or below 0, so any such id sends
            // DismissBankSelector.
            default:
                RoundedCornerShape bankShape = FiatWalletDepositScreenKt.cornerShape;
                function1.invoke(FiatWalletDepositEvent.DismissBankSelector.INSTANCE);
                return Unit.a;
        }
    }
}
