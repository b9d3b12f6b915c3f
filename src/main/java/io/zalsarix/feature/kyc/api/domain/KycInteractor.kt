package io.zalsarix.feature.kyc.api.domain

import io.zalsarix.feature.kyc.api.domain.models.KycSimpleStatus
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap

/**
 * The status getters return concrete RxJava operator classes rather than plain Single, while the
 * refresh is a coroutine.
 */
interface KycInteractor {
    suspend fun refreshKycStatus()
    fun getKycStatusOnSuccess(): SingleDoOnSuccess<KycStatus>
    fun getKycStatusMapped(): SingleMap<*, KycSimpleStatus>
}
