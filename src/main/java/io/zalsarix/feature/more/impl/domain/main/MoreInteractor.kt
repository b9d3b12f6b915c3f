package io.zalsarix.feature.more.impl.domain.main

import io.reactivex.Single
import io.zalsarix.lib.core.error.models.TwoFASettings

interface MoreInteractor {
    /**
     * Ends the user's session and suspends, so it must be called from a coroutine.
     */
    suspend fun logout()

    /** The user's current 2FA settings (the More screen's 2FA row). */
    fun get2FaDetails(): Single<TwoFASettings>
}
