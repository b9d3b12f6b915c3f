/*
 * Performs the token refresh call, sending login and auth token as one RefreshTokenRequest, and
 * returns any exception the API throws as a failed Result instead of letting it propagate.
 */
package io.zalsarix.feature.network.impl.data

import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import io.zalsarix.feature.network.impl.data.remote.TokenApi
import io.zalsarix.feature.network.impl.models.RefreshTokenRequest

class TokenRepository(
    private val api: TokenApi
) {
    suspend fun refreshAccessToken(login: String, authToken: String): Result<RefreshSessionTokenResponse> =
        try {
            Result.success(api.refreshToken(RefreshTokenRequest(login, authToken)))
        } catch (e: Exception) {
            Result.failure(e)
        }
}
