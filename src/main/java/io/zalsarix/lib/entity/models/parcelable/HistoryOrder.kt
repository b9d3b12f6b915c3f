package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * One order of an asset's history, read by HistoryOrderDeserializer. [orderCost] is the server's
 * "total"; [isExternal] is null when the server does not say.
 */
@Parcelize
data class HistoryOrder(
    val orderNumber: String,
    val clientOrderNumber: String,
    val amount: BigDecimal,
    val orderType: Int,
    val orderStatus: Int,
    val toAddress: String,
    val fromAddress: String,
    val createdAt: Long,
    val direction: OrderDirection,
    val isExternal: Boolean?,
    val fee: BigDecimal,
    val transactionNumber: String,
    val orderCost: BigDecimal,
    val swapOrderType: SwapOrderType?,
    val fromCryptoCurrency: CryptoCurrency,
    val toCryptoCurrency: CryptoCurrency,
    val cryptoCurrency: CryptoCurrency,
) : Parcelable
