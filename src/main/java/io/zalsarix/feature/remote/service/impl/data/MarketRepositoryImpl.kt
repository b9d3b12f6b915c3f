/*
 * Exposes market data from MarketRemoteApi as RxJava Singles, unwrapping each ObjectWrapper
 * response to its data payload. fetchCrypto bridges to coroutines by awaiting getOrderBook, so
 * both hit the same getCrypto endpoint. The class holds no state besides the injected api.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.feature.remote.service.impl.data.remote.MarketRemoteApi
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal class MarketRepositoryImpl(private val remoteApi: MarketRemoteApi) : MarketRepository {

    override fun getMarketSummary(market: String): Single<List<Crypto>> {
        return remoteApi.getAllCrypto(market).map(ObjectWrapper<List<Crypto>>::data)
    }

    /**
     * Suspends until the Single emits, and a failed Single is rethrown here as an exception.
     */
    override suspend fun fetchCrypto(market: String, currency: String): Crypto? =
            getOrderBook(market, currency).await()

    override fun getCandles(
        market: String,
        currency: String,
        frame: TimeFrame
    ): Single<List<List<Double?>>> {
        // The api takes the frame's id, placed between market and currency.
        return remoteApi.getChart(market, frame.id, currency)
            .map(ObjectWrapper<List<List<Double?>>>::data)
    }

    override fun getOrderBook(market: String, currency: String): Single<Crypto> =
            remoteApi.getCrypto(market, currency).map(ObjectWrapper<Crypto>::data)

}
