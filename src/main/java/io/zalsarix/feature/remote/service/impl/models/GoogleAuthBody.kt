/*
 * Gson sign-in request body carrying a Google ID token, a device id under "afToken" and a push
 * token, plus a fixed deviceType of 1.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

class GoogleAuthBody(
    @SerializedName("afToken") val appsflyerDeviceId: String,
    @SerializedName("code") val googleIdToken: String,
    @SerializedName("pushToken") val pushToken: String
) {
    /**
     * Each instance gets a new random UUID, so two bodies never share an appUuid.
     */
    @SerializedName("appUuid")
    val appUUID = UUID.randomUUID().toString()

    @SerializedName("deviceType")
    val deviceType = 1
}
