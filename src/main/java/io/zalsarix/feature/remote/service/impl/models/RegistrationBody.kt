package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class RegistrationBody(
    @SerializedName("login") val login: String,
    @SerializedName("password") val password: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("referralCode") val referralCode: String?,
    @SerializedName("email") val email: String
)
