/*
 * Declares access to the AML backend. It mixes RxJava Singles meant for worker threads (history
 * pages, a verification result by order id, and the cost) with suspend functions for validating
 * addresses and submitting a verification.
 */
package io.zalsarix.feature.aml.impl.domain

import androidx.annotation.WorkerThread
import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationResult
import io.reactivex.Single

interface AmlRepository {
    @WorkerThread
    fun getHistoryPage(page: Int, query: String?): Single<AmlHistoryPage>

    suspend fun validateAnyAddress(address: String): AmlUniversalValidationResponse

    @WorkerThread
    fun getAmlVerificationResult(orderId: String): Single<AmlVerificationResult>

    @WorkerThread
    fun getVerificationCost(): Single<AmlVerificationCost>

    suspend fun validateAddress(address: String, currencyName: String): AmlValidationResponse

    /**
     * Returns a String from the backend after submitting; the verification interactor drops it.
     */
    suspend fun submitVerification(currencyName: String, address: String, result: String): String
}
