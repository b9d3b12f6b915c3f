package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

/**
 * New password, authorised by the reset token from reset-password-confirm.
 */
data class ChangePasswordBody(
    @SerializedName("token") val token: String,
    @SerializedName("password") val password: String
)
