package io.zalsarix.feature.more.impl.domain

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.reactivex.Single

class AffiliateInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val schedulersProvider: RxSchedulersProvider,
) : AffiliateInteractor {

    /**
     * Affiliates are the broker's exchange rates, and the identity map passes each value through
     * as is.
     */
    override fun getAffiliates(): Single<ExchangeRates> =
        brokerRepository.getExchangeRates().map { it }

}
