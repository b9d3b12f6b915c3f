/*
 * Gson request body for creating a coupon; the JSON keys differ from the property names, so count
 * is sent as "amount" and amount as "value".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CreateCouponBody(
    @SerializedName("amount") val count: Int,
    @SerializedName("value") val amount: BigDecimal,
    @SerializedName("currency") val coinCode: String,
    @SerializedName("type") val type: CouponType
)
