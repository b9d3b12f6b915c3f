/*
 * Gson request body for a fiat withdrawal order, carrying the currency, the amount and a Long
 * method id under the key "withdrawalMethId".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CreateFiatWithdrawalOrderRequest(
    @SerializedName("currency") val fiatCode: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("withdrawalMethId") val withdrawalMethodId: Long
)
