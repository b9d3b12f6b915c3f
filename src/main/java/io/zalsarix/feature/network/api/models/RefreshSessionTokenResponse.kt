/*
 * Session refresh result; push and device tokens may be null.
 */
package io.zalsarix.feature.network.api.models

data class RefreshSessionTokenResponse(
    val login: String,
    val authToken: String,
    val sessionToken: String,
    val pushToken: String?,
    val deviceToken: String?
)
