/*
 * Implements the history interactor purely by delegation. Pages and cost come from the AML
 * repository, and the verifiable crypto list comes from the broker repository's limits call, with
 * nothing transformed in between.
 */
package io.zalsarix.feature.aml.impl.domain

import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.reactivex.Single

class AmlHistoryInteractorImpl(
    private val amlRepository: AmlRepository,
    private val brokerRepository: BrokerRepository,
) : AmlHistoryInteractor {
    override fun loadHistoryPage(page: Int, query: String?): Single<AmlHistoryPage> =
        amlRepository.getHistoryPage(page, query)

    override fun getVerificationCost(): Single<AmlVerificationCost> =
        amlRepository.getVerificationCost()

    override fun getVerifiableCryptos(): Single<List<AmlVerifiableCrypto>> =
        brokerRepository.getLimits()
}
