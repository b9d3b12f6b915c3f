/*
 * Gson-mapped remote config reply; its JSON "data" object lands in configMap as string pairs.
 */
package io.zalsarix.feature.remote.config.impl.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigResponse(
    @SerializedName("updateDate") val updateDate: Long,
    @SerializedName("login") val login: String,
    @SerializedName("data") val configMap: Map<String, String>
)
