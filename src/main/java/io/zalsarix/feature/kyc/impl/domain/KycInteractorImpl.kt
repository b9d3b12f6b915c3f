/*
 * Turns the broker repository's status response into KYC requirements for the domain layer. Two Rx
 * paths fetch referral info and map it, and one of them also caches a verification status after
 * success. A suspend path fetches on the IO dispatcher and maps the result the same way.
 */
package io.zalsarix.feature.kyc.impl.domain

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.entity.models.temp.KycStatusResponse
import io.zalsarix.lib.entity.models.temp.KycSumSubStatus
import io.reactivex.Single
import kotlinx.coroutines.withContext

class KycInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider,
) : KycInteractor {

    /**
     * The cache write runs only after both the fetch and the mapping succeed. On error nothing is
     * cached, and the mapped value passes downstream unchanged.
     */
    override fun kycStatusOnSuccess(): Single<KycRequirements> {
        return brokerRepository.getReferralInfo()
            .map { mapRequirements(it) }
            .doOnSuccess {
                brokerRepository.cacheKycVerificationStatus(
                    accessRightsBitMask = 0L,
                )
            }
    }

    override fun kycStatusMapped(): Single<KycRequirements> {
        return brokerRepository.getReferralInfo()
            .map { mapRequirements(it) }
    }

    /**
     * Only the repository call moves to the IO dispatcher; the mapping runs on the caller's
     * context after withContext returns.
     */
    override suspend fun refreshKycStatus(): KycRequirements {
        val response = withContext(dispatchersProvider.ioScheduler) {
            brokerRepository.getBalances()
        }
        return mapRequirements(response)
    }


    /**
     * The when is used as a value, so it must cover every KycSumSubStatus. isKycRequired is copied
     * unchanged, so IN_PROGRESS with isKycRequired true yields PENDING_VERIFICATION with true.
     */
    private fun mapRequirements(status: KycStatusResponse): KycRequirements {
        return when (status.kycStatus) {

            KycSumSubStatus.PASS -> {
                KycRequirements(
                    isKycRequired = status.isKycRequired,
                    kycStatus = KycStatus.USER_IS_VERIFIED
                )
            }

            KycSumSubStatus.NOT_VERIFIED -> {
                KycRequirements(
                    isKycRequired = status.isKycRequired,
                    kycStatus = KycStatus.VERIFICATION_PERMITTED
                )
            }

            KycSumSubStatus.IN_PROGRESS -> {
                KycRequirements(
                    isKycRequired = status.isKycRequired,
                    kycStatus = KycStatus.PENDING_VERIFICATION
                )
            }

            KycSumSubStatus.FAILED -> {
                KycRequirements(
                    isKycRequired = status.isKycRequired,
                    kycStatus = KycStatus.VERIFICATION_DENIED
                )
            }

            KycSumSubStatus.RETRY -> {
                KycRequirements(
                    isKycRequired = status.isKycRequired,
                    kycStatus = KycStatus.NEED_TO_FIX_ERRORS
                )
            }
        }
    }
}
