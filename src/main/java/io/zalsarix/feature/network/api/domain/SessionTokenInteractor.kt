package io.zalsarix.feature.network.api.domain

import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import java.util.concurrent.locks.ReentrantLock

interface SessionTokenInteractor {
    /**
     * Held by callers while a refresh runs, so concurrent refreshes are not repeated.
     */
    val lock: ReentrantLock

    suspend fun refreshTokens(): Result<RefreshSessionTokenResponse>
}
