package io.zalsarix.feature.aml.impl.domain

import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.Cost
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class AmlVerificationInteractorImpl(
    private val repository: AmlRepository,
    private val brokerRepository: BrokerRepository,
) : AmlVerificationInteractor {
    /**
     * The network is passed in the repository's currency-name slot.
     */
    override suspend fun validateAddressCo(address: String, network: String): Boolean =
        repository.validateAddress(address, network).isValid

    override suspend fun submitVerification(network: String, address: String, currencyName: String) {
        repository.submitVerification(network, address, currencyName)
    }

    /**
     * The rate request starts only after the cost arrives, because it needs that cost's currency
     * and amount. A failure in either step fails the whole Single.
     */
    override fun getVerificationCostFlow(): SingleFlatMap<AmlVerificationCost, Cost> =
        SingleFlatMap<AmlVerificationCost, Cost>(
            repository.getVerificationCost(),
            Function { cost ->
                brokerRepository
                    .getFinalRate(cost.currency, cost.amount)
                    .map { pair -> Cost(pair.first.uppercase(), pair.second) }
            },
        )

    override suspend fun validateAnyAddressForAmlCo(address: String): AmlUniversalValidationResponse =
        repository.validateAnyAddress(address)
}
