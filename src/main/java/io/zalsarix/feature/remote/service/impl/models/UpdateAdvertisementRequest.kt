/*
 * Builds the JSON body for updating an advertisement, mapping Kotlin property names onto the
 * server's keys and adding one fixed field.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * feePercent and fixedPrice are nullable, and dealAmountLimit is sent as a string while both
 * limits are Long.
 */
data class UpdateAdvertisementRequest(
    @SerializedName("autoLimit")
    val isAutoLimit: Boolean,

    @SerializedName("feePercents")
    val feePercent: BigDecimal?,

    @SerializedName("fixedPrice")
    val fixedPrice: BigDecimal?,

    @SerializedName("id")
    val advertisementId: String,

    @SerializedName("limitMax")
    val limitMax: Long,

    @SerializedName("limitMin")
    val limitMin: Long,

    @SerializedName("terms")
    val userConditions: String,

    @SerializedName("partnerLimitDealsTotal")
    val dealAmountLimit: String,
) {

    /**
     * Declared in the class body rather than the constructor, so every instance sends "DENY", and
     * data class equals and copy ignore it.
     */
    @SerializedName("partnerLimitType")
    val partnerLimitType = "DENY"
}
