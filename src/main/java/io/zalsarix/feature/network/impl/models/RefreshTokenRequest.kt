/*
 * Login and token body, serialized by Gson under the given JSON names.
 */
package io.zalsarix.feature.network.impl.models

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("login") val login: String,
    @SerializedName("authToken") val authToken: String
)
