/*
 * Response model that Gson fills with a coupon's id, code, type, status, recipient, currency and
 * amount, plus three Long timestamps.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency

import java.math.BigDecimal

internal data class CouponResponse(
    @SerializedName("id") val id : String,
    @SerializedName("type") val type: CouponType,
    @SerializedName("code") val code : String,
    @SerializedName("status") val status : CouponStatus,
    @SerializedName("recipient") val recipient: String,
    @SerializedName("currency") val cryptoCurrency : CryptoCurrency,
    @SerializedName("value") val amount: BigDecimal,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("modifiedAt") val modifiedAt: Long
)
