/*
 * Gson body for rating a deal, sending rating as "rate" and message as "text".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class RateDealBody(@SerializedName("rate") val rating: Int, @SerializedName("text") val message: String)
