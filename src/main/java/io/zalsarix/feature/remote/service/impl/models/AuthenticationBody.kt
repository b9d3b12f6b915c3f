/*
 * Login request body that sends the password under the key password1 and allows a null
 * deviceToken.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

import java.util.UUID

internal class AuthenticationBody(@SerializedName("afToken") val appsflyerDeviceId: String,
                         @SerializedName("login") val login: String,
                         @SerializedName("password1") val password: String,
                         @SerializedName("pushToken") val pushToken: String,
                         @SerializedName("deviceToken") val deviceToken: String?) {

    /**
     * The UUID is generated anew for every instance, so each body carries its own appUuid, while
     * deviceType below is always 1.
     */
    @SerializedName("appUuid")
    val appUUID: String = UUID.randomUUID().toString()

    @SerializedName("deviceType")
    val deviceType: Int = 1
}
