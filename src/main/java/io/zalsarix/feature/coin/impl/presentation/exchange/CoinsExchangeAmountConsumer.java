/*
 * On each accepted value, reads the raw text of the exchange screen's currency field and copies it
 * into the view model's amount and limitText.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.lifecycle.LiveData;

import io.zalsarix.feature.coin.impl.databinding.ActivityCoinsExchangeBinding;

import java.math.BigDecimal;
import java.util.function.Consumer;

import kotlin.text.StringsKt;

public final class CoinsExchangeAmountConsumer implements Consumer {
    public final CoinsExchangeActivity activity;
    public final ActivityCoinsExchangeBinding binding;

    public CoinsExchangeAmountConsumer(CoinsExchangeActivity coinsExchangeActivity, ActivityCoinsExchangeBinding activityCoinsExchangeBinding) {
        this.activity = coinsExchangeActivity;
        this.binding = activityCoinsExchangeBinding;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The accepted string is not used further; the value always comes from the field's raw
        // text.
        String str = (String) obj;
        int i = CoinsExchangeActivity.defaultIndex;
        CoinsExchangeViewModel viewModel = this.activity.getViewModel();
        String raw = this.binding.currencyEditText.getRaw();
        LiveData mutableLiveData = viewModel.amount;
        BigDecimal decimal = StringsKt.T(raw);
        // If StringsKt.T gives null for raw, amount is set to BigDecimal.ZERO instead of null,
        // while limitText still receives raw unchanged.
        mutableLiveData.l(decimal == null ? BigDecimal.ZERO : decimal);
        viewModel.limitText.l(raw);
    }
}
