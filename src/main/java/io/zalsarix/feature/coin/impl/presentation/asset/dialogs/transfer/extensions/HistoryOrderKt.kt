/*
 * Formats an order's amount with its coin format and prefixes it with plus for IN and minus for
 * every other direction, so an IN order of 5 shows as + and then the formatted 5.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions

import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal fun HistoryOrder.formatSignedAmount(): String {
    val formattedAmount = CoinFormatUtils.formatWithDisplayCode(amount, cryptoCurrency.coinFormat, false)
    val directionSign = when (direction) {
        OrderDirection.IN -> "+"
        else -> "-"
    }
    return "$directionSign$formattedAmount"
}
