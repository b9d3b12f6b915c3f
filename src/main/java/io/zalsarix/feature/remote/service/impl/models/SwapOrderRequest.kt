/*
 * Describes a swap order that Gson serializes, with a BigDecimal amount and an integer rateId.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import io.zalsarix.lib.entity.models.SwapOrderType
import java.math.BigDecimal

class SwapOrderRequest(
    @SerializedName("amount")  val amount: BigDecimal,
    @SerializedName("fromCurrency") val paymentAssetCode: String,
    @SerializedName("toCurrency") val assetToBuyCode: String,
    @SerializedName("type") val orderType: SwapOrderType,
    @SerializedName("rateId")  val rateId: Int
)
