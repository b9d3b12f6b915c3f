/*
 * Gson model of a donation link reply, holding a uri, a url, an address, the coin code and Long
 * creation and modification times.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization.
 */
data class DonationLinkResponse(
    @SerializedName("uri") val uri: String,
    @SerializedName("url") val url: String,
    @SerializedName("address") val address: String,
    @SerializedName("currency") val coinCode: String,
    @SerializedName("createdAt") val creationDate: Long,
    @SerializedName("modifiedAt") val modificationDate: Long
) : Serializable
