/*
 * Kotlin Function1 that, when invoked, copies the captured CryptoCurrencyValue's value into the
 * activity binding's amountInput and returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer;

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrencyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OuterTransferAmountHandler implements Function1 {
    public final int index;
    public final OuterTransferActivity activity;
    public final CryptoCurrencyValue value;

    public OuterTransferAmountHandler(OuterTransferActivity outerTransferActivity, CryptoCurrencyValue cryptoCurrencyValue, int index) {
        this.index = index;
        this.activity = outerTransferActivity;
        this.value = cryptoCurrencyValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored and both branches run the same code, so every index gives the
        // same result.
        switch (index) {
            case 0:
                activity.getBinding().amountInput.setAmount(value.getValue());
                return Unit.a;
            default:
                activity.getBinding().amountInput.setAmount(value.getValue());
                return Unit.a;
        }
    }
}
