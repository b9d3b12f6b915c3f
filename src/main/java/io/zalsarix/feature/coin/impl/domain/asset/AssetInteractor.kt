/*
 * Domain contract for a coin's market data against a quote currency. Chart candles, combined asset
 * content and broker records come back as RxJava Singles, while getAsset is a suspend function
 * with an untyped result.
 */
package io.zalsarix.feature.coin.impl.domain.asset

import io.zalsarix.feature.coin.impl.models.AssetContent
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.ChartData
import io.reactivex.Single
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction

interface AssetInteractor {

    fun fetchChartData(
        quoteCode: String,
        coinCode: String,
        timeFrame: TimeFrame
    ): Single<List<ChartData>>

    fun fetchAssetContent(
        quoteCode: String,
        coinCode: String,
        timeFrame: TimeFrame,
        assetNetwork: Boolean
    ): Single<AssetContent>

    fun fetchBrokerAsset(
        side: Int,
        coinCode: String,
        quoteCode: String,
        paginationKey: String
    ): Single<BlockchainTransaction>

    /**
     * Returns Any?, so callers must check or cast the result themselves.
     */
    suspend fun getAsset(quoteCode: String, coinCode: String): Any?
}
