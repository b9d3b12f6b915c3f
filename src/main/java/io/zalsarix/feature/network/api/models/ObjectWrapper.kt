package io.zalsarix.feature.network.api.models

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope for one object: `{"data": ...}`.
 */
data class ObjectWrapper<T>(
    @SerializedName("data") val data: T
)
