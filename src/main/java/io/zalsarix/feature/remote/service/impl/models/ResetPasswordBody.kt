/*
 * Request body pairing a login with a code under the keys login and code.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @SerializedName("login") val login: String,
    @SerializedName("code") val code: String
)
