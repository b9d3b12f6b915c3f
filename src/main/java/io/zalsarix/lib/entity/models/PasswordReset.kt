/*
 * Carries a login and a reset token, serialized by Gson under those same keys.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

data class PasswordReset(
        @SerializedName("login") val login: String,
        @SerializedName("resetToken") val resetToken: String
)
