/*
 * Implements AmlRepository by calling AmlBrokerRemoteApi and unwrapping each ObjectWrapper to its
 * data field. Methods returning Single pass through requestRepeater's retryPolicy via retryWhen
 * before unwrapping, so a failed request is resubscribed as that policy decides. The suspend
 * methods make one call with no retry and let any exception reach the caller.
 */
package io.zalsarix.feature.aml.impl.data

import io.zalsarix.feature.aml.impl.domain.AmlRepository
import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationResult
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Single

/**
 * Реализация репозитория для работы с AML API
 */
class AmlRepositoryImpl(
    val remoteApi: AmlBrokerRemoteApi,
    val requestRepeater: RequestRepeater
) : AmlRepository {


    /**
     * retryWhen sits before map, so each retry resubscribes the network Single, and the unwrap
     * runs only on the emission that finally succeeds.
     */
    override fun getVerificationCost(): Single<AmlVerificationCost> {
        return remoteApi
            .getAmlVerificationCost()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    override suspend fun submitVerification(
        cryptoCode: String,
        address: String,
        paymentCryptoCode: String
    ): String {
        // The API takes the address first, so the arguments are reordered from this method's
        // cryptoCode, address, paymentCryptoCode order.
        return remoteApi.sendAddressToAmlVerificationCo(
            address,
            cryptoCode,
            paymentCryptoCode
        ).data
    }

    override fun getAmlVerificationResult(verificationId: String): Single<AmlVerificationResult> {
        return remoteApi
            .getAmlVerificationResult(verificationId)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    override suspend fun validateAddress(
        address: String,
        cryptoCode: String
    ): AmlValidationResponse {
        return remoteApi
            .validateAddressForAmlCo(
                address,
                cryptoCode
            ).data
    }

    override suspend fun validateAnyAddress(
        address: String
    ): AmlUniversalValidationResponse {
        return remoteApi
            .validateAnyAddressForAmlCo(
                address
            ).data
    }

    override fun getHistoryPage(
        page: Int,
        coinCode: String?
    ): Single<AmlHistoryPage> {
        // Page size is fixed at 40 for every request; page is passed through unchanged, and a null
        // coinCode drops the currency filter.
        return remoteApi
            .getAmlHistory(page, pageSize = 40, coinCode)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }
}
