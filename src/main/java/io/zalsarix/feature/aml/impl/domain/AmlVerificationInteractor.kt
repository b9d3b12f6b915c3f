/*
 * Declares the verification flow: the cost together with payable wallets, address validation in
 * general or for one network, and submitting the verification.
 */
package io.zalsarix.feature.aml.impl.domain

import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails
import io.reactivex.internal.operators.single.SingleFlatMap

interface AmlVerificationInteractor {
    /**
     * The return type is RxJava's internal SingleFlatMap, so callers get the concrete operator
     * rather than a plain Single.
     */
    fun getVerificationCostFlow(): SingleFlatMap<AmlVerificationCost, AmlVerificationPayDetails>
    suspend fun validateAnyAddressForAmlCo(address: String): AmlUniversalValidationResponse
    suspend fun validateAddressCo(address: String, network: String): Boolean
    suspend fun submitVerification(network: String, address: String, currencyName: String)
}
