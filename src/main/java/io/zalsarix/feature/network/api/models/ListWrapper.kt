package io.zalsarix.feature.network.api.models

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope for a list: `{"data": [...]}`.
 */
data class ListWrapper<T>(
    @SerializedName("data") val data: List<T>
)
