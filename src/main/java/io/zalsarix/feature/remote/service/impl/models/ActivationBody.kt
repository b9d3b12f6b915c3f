/*
 * Gson-serialized activation request built from a login, a code, push and device tokens and a
 * password, with extra fields filled in at construction.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

import java.util.UUID

internal class ActivationBody(@SerializedName("afToken") val appsflyerDeviceId: String,
                      @SerializedName("login") val login: String,
                      @SerializedName("code") val code: String,
                      @SerializedName("pushToken") val pushToken: String,
                      @SerializedName("deviceToken") val deviceToken: String?,
                      private val password: String) {

    /**
     * A new random UUID is generated for each instance, so every body built gets its own appUuid.
     */
    @SerializedName("appUuid")
    val appUUID: String = UUID.randomUUID().toString()

    /**
     * The single password argument fills both password1 and password2.
     */
    @SerializedName("password1")
    val password1: String = password

    @SerializedName("password2")
    val password2: String = password

    /**
     * deviceType is fixed at 1 for every instance.
     */
    @SerializedName("deviceType")
    val deviceType: Int = 1

}
