/*
 * Refreshes the session with the stored login and auth token, then on success saves the returned
 * login, auth token and session token. A failed Result is returned unchanged and nothing is
 * stored.
 */
package io.zalsarix.feature.network.impl.domain

import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import io.zalsarix.feature.network.impl.data.TokenRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import java.util.concurrent.locks.ReentrantLock

class SessionTokenInteractorImpl(
    private val tokenRepository: TokenRepository,
    private val tokenStorage: TokenStorage
) : SessionTokenInteractor {

    /**
     * refreshTokens never acquires this lock, so callers that need refreshes serialised must hold
     * it around the call.
     */
    override val lock: ReentrantLock = ReentrantLock()

    override suspend fun refreshTokens(): Result<RefreshSessionTokenResponse> {
        val result = tokenRepository.refreshAccessToken(
            tokenStorage.getLogin2(),
            tokenStorage.getAuthToken2()
        )

        return result.onSuccess { session ->
            tokenStorage.saveSession(
                login = session.login,
                authToken = session.authToken,
                sessionToken = session.sessionToken
            )

            val deviceToken = tokenStorage.getDeviceToken(session.login)
            // An existing device token for the login is kept; only a missing or empty one is
            // replaced by the token from the response.
            if (deviceToken.isNullOrEmpty()) {
                tokenStorage.saveDeviceToken2(session.login, session.deviceToken)
            }
        }
    }
}
