/*
 * Fetches the coin color list from the remote API. Failed requests are resubscribed through the
 * shared RequestRepeater policy, and then the list is taken out of its wrapper.
 * CoinColorInteractorImpl calls this only until one load succeeds.
 */
package io.zalsarix.feature.coin.color.impl.data

import io.zalsarix.feature.coin.color.impl.data.remote.CoinColorRemoteApi
import io.zalsarix.feature.coin.color.impl.domain.CoinColorRepository
import io.zalsarix.feature.coin.color.impl.models.CoinColorResponse
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Single

/**
 * The obtain method is declared here and not on CoinColorRepository, so callers depend on this
 * concrete class.
 */
class CoinColorRepositoryImpl(

    private val remoteApi: CoinColorRemoteApi,
    private val repeater: RequestRepeater
) : CoinColorRepository {

    // Loads the remote color list, retrying per the shared policy, and unwraps it
    fun obtainCoinColorList(): Single<List<CoinColorResponse>> =
        remoteApi.getCoinColorList()
            .retryWhen(repeater::retryPolicy)
            .map { it.data }
}
