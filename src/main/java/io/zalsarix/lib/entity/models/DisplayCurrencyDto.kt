/*
 * Carries one currency record that Gson reads from JSON, with each property bound through
 * @SerializedName to the JSON key of the same name.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover all ten fields, including both
 * timestamps.
 */
data class DisplayCurrencyDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("displayCode") val displayCode: String,
    @SerializedName("createDate") val createDate: Long,
    @SerializedName("updateDate") val updateDate: Long,
    @SerializedName("scale") val scale: Int,
    @SerializedName("currencyType") val currencyType: String,
    @SerializedName("comment") val comment: Boolean,
    @SerializedName("network") val network: String,
)
