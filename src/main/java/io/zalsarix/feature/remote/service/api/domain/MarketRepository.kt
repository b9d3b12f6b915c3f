package io.zalsarix.feature.remote.service.api.domain

import io.zalsarix.lib.entity.models.TimeFrame
import io.reactivex.internal.operators.single.SingleMap

interface MarketRepository {
    fun getMarketSummary(market: String): SingleMap<*, *>
    suspend fun fetchMarketTicker(market: String, asset: String): Any?
    fun getCandles(market: String, asset: String, timeWindow: TimeFrame): SingleMap<*, *>
    fun getOrderBook(market: String, asset: String): SingleMap<*, *>
}
