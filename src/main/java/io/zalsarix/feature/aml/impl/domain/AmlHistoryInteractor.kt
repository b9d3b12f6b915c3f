/*
 * Declares, as RxJava Singles, the data the history screen needs: a query-filtered page of past
 * verifications, the verification cost, and the cryptos a verification can use.
 */
package io.zalsarix.feature.aml.impl.domain

import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.reactivex.Single

interface AmlHistoryInteractor {
    fun loadHistoryPage(page: Int, query: String?): Single<AmlHistoryPage>

    fun getVerificationCost(): Single<AmlVerificationCost>

    fun getVerifiableCryptos(): Single<List<AmlVerifiableCrypto>>
}
