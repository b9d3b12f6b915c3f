package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

/**
 * Sign-up request; the login is the user's e-mail. [referralCode] is left null by the app.
 */
data class RegistrationBody(
    @SerializedName("login") val login: String,
    @SerializedName("pushToken") val pushToken: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("referralCode") val referralCode: String?,
    @SerializedName("password") val password: String
)
