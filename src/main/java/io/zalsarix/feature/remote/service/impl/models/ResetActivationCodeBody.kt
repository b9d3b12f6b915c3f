/*
 * Carries a login that Gson serializes into a request body under "login".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class ResetActivationCodeBody(
    @SerializedName("login")
    val login: String
)
