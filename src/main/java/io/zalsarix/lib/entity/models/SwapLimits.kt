/*
 * Gson model of swap limits that renames the JSON from/to fields to pay/buy names.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and absent JSON keys stay
 * zero, empty or false.
 */
class SwapLimits(
    @field:SerializedName("toCurrency") val buyAssetCode: String = "",
    @field:SerializedName("fromCurrency") val payAssetCode: String = "",
    @field:SerializedName("minTo") val minimumBuyLimit: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("maxTo") val maximumBuyLimit: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("minFrom") val minimumPayLimit: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("maxFrom") val maximumPayLimit: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("swapAvailable") val isSwapAvailable: Boolean = false,
)
