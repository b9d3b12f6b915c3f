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
     * retryWhen sits before map, so only request failures go through the retry policy; errors
     * while unwrapping reach the subscriber directly.
     */
    override fun obtainAmlVerificationCost(): Single<AmlVerificationCost> {
        return remoteApi
            .getAmlVerificationCost()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.value }
    }

    /**
     * Suspend calls get no retry policy, unlike the Single ones; any network failure is thrown to
     * the caller at once.
     */
    override suspend fun sendAddressToAmlVerificationCo(
        address: String,
        cryptoCode: String,
        paymentCryptoCode: String
    ): String {
        return remoteApi.sendAddressToAmlVerificationCo(
            address,
            cryptoCode,
            paymentCryptoCode
        ).value
    }

    override fun getAmlVerificationResult(verificationId: String): Single<AmlVerificationResult> {
        return remoteApi
            .getAmlVerificationResult(verificationId)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.value }
    }

    override suspend fun validateAddressForAmlCo(
        address: String,
        cryptoCode: String
    ): AmlValidationResponse {
        return remoteApi
            .validateAddressForAmlCo(
                address,
                cryptoCode
            ).value
    }

    override suspend fun validateAnyAddressForAmlCo(
        address: String
    ): AmlUniversalValidationResponse {
        return remoteApi
            .validateAnyAddressForAmlCo(
                address
            ).value
    }

    override fun getAmlHistoryPage(
        page: Int,
        coinCode: String?
    ): Single<AmlHistoryPage> {
        // Page size is fixed at 40 for every request; callers choose only the page index and the
        // optional coin filter.
        return remoteApi
            .getAmlHistory(page, pageSize = 40, coinCode)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.value }
    }
}
