/*
 * Implements the More screen's logout and 2FA lookup on top of the broker repository and the
 * session interactor.
 */
package io.zalsarix.feature.more.impl.domain.main

import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.session.api.domain.SessionInteractor

import io.reactivex.Single
import io.zalsarix.lib.core.error.models.TwoFASettings
import kotlinx.coroutines.rx2.await

class MoreInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val sessionInteractor: SessionInteractor
) : MoreInteractor {
    /**
     * Waits for the server logout first. If it fails, await throws and the local session is left
     * intact.
     */
    override suspend fun logout() {
        brokerRepository.logout().await()
        sessionInteractor.clearSession()
    }

    // Same settings call as the 2FA feature's loadSettings.
    override fun get2FaDetails(): Single<TwoFASettings> =
        brokerRepository.getSessions().map { TwoFASettings(it.isEnabled, it.type, it.email, it.phone) }
}
