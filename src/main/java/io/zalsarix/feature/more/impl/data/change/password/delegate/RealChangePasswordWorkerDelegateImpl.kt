/*
 * Implements the password reset steps by switching to the provider's ioScheduler context and
 * awaiting an Rx2 result from BrokerRepository. Each method suspends until the remote call
 * completes, and an Rx error surfaces as an exception from await. After a new password is set, the
 * session is cleared.
 */
package io.zalsarix.feature.more.impl.data.change.password.delegate

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.lib.entity.models.PasswordReset
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class RealChangePasswordWorkerDelegateImpl(
    private val dispatchers: DispatchersProvider,
    private val brokerRepository: BrokerRepository,
    private val sessionInteractor: SessionInteractor
) : ChangePasswordWorkerDelegate {

    override suspend fun resetPasswordRequest(email: String) {
        withContext(dispatchers.ioScheduler) {
            brokerRepository.deleteWallet(email).await()
        }
    }

    override suspend fun resetPasswordNew(token: String, password: String) {
        withContext(dispatchers.ioScheduler) {
            brokerRepository.updatePassword(password, token).await()
            // Runs only after updatePassword completes; if await throws, the session is left as it
            // was.
            sessionInteractor.clearSession()
        }
    }


    override suspend fun resetPasswordConfirm(email: String, code: String): PasswordReset =
        withContext(dispatchers.ioScheduler) {
            brokerRepository.signIn(email, code).await()
        }
}
