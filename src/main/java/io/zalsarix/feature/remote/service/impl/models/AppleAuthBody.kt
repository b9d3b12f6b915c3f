/*
 * Request body built from a code, a push token and appsflyerDeviceId, to which each instance adds
 * a fresh random appUuid and a fixed deviceType of 1.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

import java.util.UUID

internal class AppleAuthBody(
    @SerializedName("afToken") val appsflyerDeviceId: String,
    @SerializedName("code") val code: String,
    @SerializedName("pushToken") val pushToken: String) {

    @SerializedName("appUuid")
    val appUUID: String = UUID.randomUUID().toString()

    @SerializedName("deviceType")
    val deviceType: Int = 1

}
