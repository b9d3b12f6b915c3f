/*
 * Holds the quoted cost of a swap order as Gson reads it, renaming JSON keys such as fromCurrency
 * and total to descriptive properties.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The amounts use BigDecimal, so decimal values parse without binary floating-point rounding, and
 * type is read into SwapOrderType.
 */
data class ExchangeOrderCost(
    @SerializedName("fromCurrency") val paymentAssetCode: String,
    @SerializedName("toCurrency") val assetToBuyCode: String,
    @SerializedName("feeCurrency") val feeCurrencyCode: String,
    @SerializedName("fee") val fee: BigDecimal,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("total") val totalCost: BigDecimal,
    @SerializedName("type") val orderType: SwapOrderType,
    @SerializedName("rateId") val rateId: Int
)
