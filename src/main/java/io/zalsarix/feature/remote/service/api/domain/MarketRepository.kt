/*
 * Declares market data reads keyed by a market string, mostly as RxJava Singles; fetchCrypto alone
 * suspends and may return null. Candles arrive as rows of nullable doubles.
 */
package io.zalsarix.feature.remote.service.api.domain

import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.reactivex.Single

interface MarketRepository {
    fun getMarketSummary(market: String): Single<List<Crypto>>
    suspend fun fetchCrypto(market: String, asset: String): Crypto?
    fun getCandles(market: String, asset: String, timeWindow: TimeFrame): Single<List<List<Double?>>>
    fun getOrderBook(market: String, asset: String): Single<Crypto>
}
