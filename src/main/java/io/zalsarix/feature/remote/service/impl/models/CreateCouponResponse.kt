/*
 * Gson model of the reply to coupon creation, holding the coupon's id, code, type, a status string
 * and three Long timestamps.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class CreateCouponResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: CouponType,
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: String,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("modifiedAt") val modifiedAt: Long
)
