/*
 * Implements the verification flow over the AML and broker repositories. The cost flow loads the
 * verification cost, then fetches a balance for each cost entry and wraps the resulting wallets
 * with the base currency cost. The suspend methods forward straight to the repository.
 */
package io.zalsarix.feature.aml.impl.domain

import io.zalsarix.feature.aml.impl.models.AmlPaymentWallet
import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class AmlVerificationInteractorImpl(
    private val repository: AmlRepository,
    private val brokerRepository: BrokerRepository,
) : AmlVerificationInteractor {
    override suspend fun validateAddressCo(address: String, network: String): Boolean =
        repository.validateAddress(address, network).isValid

    override suspend fun submitVerification(network: String, address: String, currencyName: String) {
        repository.submitVerification(network, address, currencyName)
    }

    override fun getVerificationCostFlow(): SingleFlatMap<AmlVerificationCost, AmlVerificationPayDetails> =
        SingleFlatMap<AmlVerificationCost, AmlVerificationPayDetails>(
            repository.getVerificationCost(),
            Function { cost ->
                Observable.fromIterable(cost.costsList).flatMapSingle { c -> brokerRepository
                    .getTransferHistory(c.cryptoCurrency.coinFormat.code, "USD")
                    .map { asset -> AmlPaymentWallet(c, asset.balance) } }
                    .toList().map { AmlVerificationPayDetails(cost.baseCurrencyCost, it) }
            },
        )

    override suspend fun validateAnyAddressForAmlCo(address: String): AmlUniversalValidationResponse =
        repository.validateAnyAddress(address)
}
