package io.zalsarix.feature.more.impl.domain.main

interface MoreInteractor {
    /**
     * Ends the user's session and suspends, so it must be called from a coroutine.
     */
    suspend fun logout()
}
