/*
 * Implements the contract signing interactor by handing each call to BrokerRepository on the I/O
 * dispatcher from DispatchersProvider.
 */
package io.zalsarix.feature.contractsigning.impl.domain

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import kotlinx.coroutines.withContext

class ContractSigningInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider,
) : ContractSigningInteractor {

    /**
     * The repository's result is returned unchanged, null included, after the switch to the I/O
     * dispatcher.
     */
    override suspend fun getQuestionnairePdf(): ByteArray? = withContext(dispatchersProvider.ioScheduler) {
        brokerRepository.fetchCurrencies()
    }

    /**
     * walletId is passed through as given, null included, and the repository's result comes back
     * unchanged.
     */
    override suspend fun signContract(walletId: String?): Any? = withContext(dispatchersProvider.ioScheduler) {
        brokerRepository.refreshWallet(walletId)
    }
}
