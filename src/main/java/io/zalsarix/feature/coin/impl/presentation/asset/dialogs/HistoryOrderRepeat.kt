package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.content.Context
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

/**
 * Repeats a history order from its sheet: a market purchase opens the exchange from BTC to the
 * order's coin with the bought amount, a market sale from the coin to BTC with the order cost.
 */
internal fun Context.showHistoryOrderRepeatDialog(order: HistoryOrder) {
    if (order.direction == OrderDirection.IN) {
        CoinsExchangeActivityRestyle.startBuy(this, MarketOrderDialogFragment.btcCurrency, order.cryptoCurrency, order.amount)
    } else {
        CoinsExchangeActivityRestyle.startBuy(this, order.cryptoCurrency, MarketOrderDialogFragment.btcCurrency, order.orderCost)
    }
}
