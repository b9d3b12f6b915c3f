/*
 * Serializable value type pairing a login with its access and refresh tokens.
 */
package io.zalsarix.feature.token.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class BackendCredentials(
    val login: String,
    val accessToken: String,
    val refreshToken: String,
)
