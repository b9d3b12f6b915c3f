/*
 * Gson response with a base Cost plus a list of further Cost entries.
 */
package io.zalsarix.feature.aml.impl.models

import com.google.gson.annotations.SerializedName

data class AmlVerificationCost(
    @SerializedName("base")
    val baseCurrencyCost: Cost,
    @SerializedName("costs")
    val costsList : List<Cost>
)
