/*
 * Fetches a new verification token from the remote API, unwraps it from its response wrapper and
 * returns it synchronously.
 */
package io.zalsarix.feature.kyc.impl.data

import io.zalsarix.feature.kyc.impl.data.remote.KycSumSubRemoteApi
import io.zalsarix.feature.kyc.impl.domain.KycSumSubRepository
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider

class KycSumSubRepositoryImpl(
    private val fetchSumSubToken: KycSumSubRemoteApi,
    private val schedulersProvider: RxSchedulersProvider
) : KycSumSubRepository {

    /**
     * The request is subscribed on the IO scheduler, but blockingGet still blocks the calling
     * thread until it finishes and rethrows any error.
     */
    override fun getSumSubToken(): String {
        return fetchSumSubToken.getNewSumSubToken()
            .map { result -> result.data }
            .map { response -> response.token }
            .subscribeOn(schedulersProvider.ioScheduler)
            .blockingGet()
    }

}
