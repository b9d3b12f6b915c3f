/*
 * Turns an ExchangeOrderCost result into UI state on CoinsExchangeViewModel, and the variant
 * chosen at construction decides which job runs. Variant 0 builds a NewOrder for the from/to asset
 * pair and posts an OpenSwapConfirmationDialog through the route event. Any other variant posts a
 * formatted rate label and the raw rate to the view model's two exchange-rate LiveData fields.
 * invoke casts its argument to ExchangeOrderCost, so passing any other type throws
 * ClassCastException.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.lifecycle.MutableLiveData;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeRate;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenSwapConfirmationDialog;
import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.lib.entity.models.ExchangeOrderCost;
import io.zalsarix.lib.entity.models.SwapOrderType;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderCostHandler implements Function1 {
    // Selects which of the callback bodies invoke runs
    public final int variant;
    public final CoinsExchangeViewModel viewModel;
    public final ExchangeAsset fromAsset;
    public final ExchangeAsset toAsset;

    public OrderCostHandler(CoinsExchangeViewModel coinsExchangeViewModel, ExchangeAsset exchangeAsset, ExchangeAsset exchangeAsset2, int i) {
        this.variant = i;
        this.viewModel = coinsExchangeViewModel;
        this.fromAsset = exchangeAsset;
        this.toAsset = exchangeAsset2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ExchangeOrderCost orderCost = (ExchangeOrderCost) obj;
        switch (this.variant) {
            case 0:
                MutableLiveData routeEvent = this.viewModel.getRouteEvent();
                // For a buy order the total cost is paid and the amount is received, otherwise the other way round
                boolean isBuy = orderCost.getOrderType() == SwapOrderType.BUY;
                // Worked example: a BUY with total cost 100 and amount 0.5 gives the from asset
                // 100 and the to asset 0.5. Any other order type swaps them, so the from asset
                // gets 0.5 and the to asset gets 100.
                BigDecimal totalCost = isBuy ? orderCost.getTotalCost() : orderCost.getAmount();
                BigDecimal amount = isBuy ? orderCost.getAmount() : orderCost.getTotalCost();
                // Each side's label is formatted with its own asset's coin format. The
                // order-amount argument is always the raw getAmount value, whatever the order
                // type. Because postValue is used, this callback may run off the main thread.
                routeEvent.postValue(new OpenSwapConfirmationDialog(new NewOrder(new ExchangeAsset(this.fromAsset.getCryptoCurrency(), CoinFormatUtils.INSTANCE.formatWithDisplayCode(totalCost, this.fromAsset.getCryptoCurrency().getCoinFormat(), true), totalCost), new ExchangeAsset(this.toAsset.getCryptoCurrency(), CoinFormatUtils.INSTANCE.formatWithDisplayCode(amount, this.toAsset.getCryptoCurrency().getCoinFormat(), true), amount), orderCost.getAmount(), isBuy, orderCost.getRateId())));
                return Unit.INSTANCE;
            default:
                // The label pairs the from coin's display code with the total cost formatted in
                // the to coin's format. The unformatted BigDecimal goes to getExchangeRate on the
                // next line, so observers get both the label and the number.
                this.viewModel.getExchangeRateValue().postValue(new ExchangeRate(this.fromAsset.getCryptoCurrency().getCoinFormat().getDisplayCode(), CoinFormatUtils.INSTANCE.formatWithDisplayCode(orderCost.getTotalCost(), this.toAsset.getCryptoCurrency().getCoinFormat(), true)));
                this.viewModel.getExchangeRate().postValue(orderCost.getTotalCost());
                return Unit.INSTANCE;
        }
    }
}
