/*
 * Gson model of a created swap order, mapping the JSON amount and total to orderAmount and
 * secondAssetAmount.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class SwapOrderResponse @JvmOverloads constructor(
    @field:SerializedName("guid") val guid: String = "",
    @field:SerializedName("amount") val orderAmount: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("total") val secondAssetAmount: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("fromCurrency") val paymentAssetCode: String = "",
    @field:SerializedName("toCurrency") val assetToBuyCode: String = "",
    @field:SerializedName("rateId") val rateId: Int
)
