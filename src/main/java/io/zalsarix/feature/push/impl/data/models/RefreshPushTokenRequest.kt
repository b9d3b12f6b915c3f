/*
 * Gson request body pairing a user login with its new push token.
 */
package io.zalsarix.feature.push.impl.data.models

import com.google.gson.annotations.SerializedName

data class RefreshPushTokenRequest(
    @SerializedName("login") val login: String,
    @SerializedName("pushToken") val pushToken: String,
)
