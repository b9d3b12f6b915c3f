/*
 * Wraps a no-argument click callback and forwards each call to it, returning Unit. Both classId
 * branches do the same thing: run the wrapped callback once.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositNavigateAction implements Function0 {
    public final int classId;
    public final Function0 onClick;

    public DepositNavigateAction(int classId, Function0 function0) {
        this.classId = classId;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        Function0 function0 = this.onClick;
        switch (id) {
            case 0:
                RoundedCornerShape shape = FiatWalletDepositScreenKt.cornerShape;
                // The callback runs synchronously, so any exception it throws reaches the caller
                // of invoke.
                function0.invoke();
                return Unit.a;
            default:
                RoundedCornerShape defaultShape = FiatWalletDepositScreenKt.cornerShape;
                function0.invoke();
                return Unit.a;
        }
    }
}
