/*
 * Holds the login that Gson reads from a registration response body.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("login")
    val login: String
)
