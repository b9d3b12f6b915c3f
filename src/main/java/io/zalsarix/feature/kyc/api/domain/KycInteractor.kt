/*
 * Declares access to KYC status: one suspend refresh, plus two RxJava Single variants that each
 * yield KycRequirements.
 */
package io.zalsarix.feature.kyc.api.domain

import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.reactivex.Single

interface KycInteractor {
    suspend fun refreshKycStatus(): KycRequirements
    fun kycStatusOnSuccess(): Single<KycRequirements>
    fun kycStatusMapped(): Single<KycRequirements>
}
