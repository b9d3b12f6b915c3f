/*
 * Gson request body for creating a deal; cardId may be null and is sent under the key
 * "paymentMethodUserId".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CreateDealBody(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("paymentMethodUserId") val cardId: String?
)
