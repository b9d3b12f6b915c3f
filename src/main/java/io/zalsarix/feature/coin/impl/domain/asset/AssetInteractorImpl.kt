/*
 * Implements the asset interactor by delegating to the broker and market repositories. Chart rows
 * are reshaped here, and fetchAssetContent zips five requests into one AssetContent. getAsset
 * bridges one Rx call into coroutines on the provider's IO context. No state is kept beyond the
 * four injected collaborators.
 */
package io.zalsarix.feature.coin.impl.domain.asset

import io.zalsarix.feature.coin.impl.models.AssetContent
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.ChartData
import io.reactivex.Single
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class AssetInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val marketRepository: MarketRepository,
    private val schedulersProvider: RxSchedulersProvider,
    private val dispatchersProvider: DispatchersProvider
) : AssetInteractor {

    /**
     * The parameters go to fetchMarketOrders by position, in their declared order, and the result
     * is returned unchanged.
     */
    override fun fetchBrokerAsset(
        offset: Int,
        size: String,
        baseCode: String,
        quoteCode: String
    ): Single<BlockchainTransaction> = brokerRepository.fetchMarketOrders(offset, size, baseCode, quoteCode)

    /**
     * Each candle row is read by index. Slots 2 and 1 become BigDecimals and slot 0 a Long, passed
     * in that order as ChartData's first three arguments, with quoteCode last, so a row [t, x, y]
     * becomes ChartData(y, x, t, quoteCode). A null slot or a non-numeric string throws inside
     * map, which fails the Single.
     */
    override fun fetchChartData(
        quoteCode: String,
        coinCode: String,
        timeFrame: TimeFrame
    ): Single<List<ChartData>> =
        marketRepository.getCandles(quoteCode, coinCode, timeFrame).map { rows -> rows.map { ChartData(it[2]!!.toBigDecimal(), it[1]!!.toBigDecimal(), it[0]!!.toLong(), quoteCode) } }

    /**
     * Each of the five sources subscribes on the IO scheduler, so they run concurrently. The
     * factory runs once all five succeed. The first error fails the whole Single and no partial
     * content is emitted.
     */
    override fun fetchAssetContent(
        quoteCode: String,
        coinCode: String,
        timeFrame: TimeFrame,
        assetNetwork: Boolean
    ): Single<AssetContent> =
        Single.zip(
            marketRepository.getOrderBook(quoteCode, coinCode)
                .subscribeOn(this.schedulersProvider.ioScheduler),
            fetchChartData(quoteCode, coinCode, timeFrame)
                .subscribeOn(this.schedulersProvider.ioScheduler),
            brokerRepository.getTransferHistory(coinCode, quoteCode)
                .subscribeOn(this.schedulersProvider.ioScheduler),
            brokerRepository.enableTwoFactor(coinCode)
                .subscribeOn(this.schedulersProvider.ioScheduler),
            // The coins the AML check covers.
            brokerRepository.getLimits().map { coins -> coins.any { it.code.equals(coinCode, true) } }
                .subscribeOn(this.schedulersProvider.ioScheduler),
            { c, l, a, o, aml -> AssetContentFactory(assetNetwork, aml).invoke(c, l, a, o) as AssetContent }
        )

    /**
     * Switches to the provider's IO context and suspends until the transfer-history Single emits.
     * An error from that Single is rethrown to the caller, and the value is returned as Any?
     * without any type check.
     */
    override suspend fun getAsset(quoteCode: String, coinCode: String): Any? {
        return withContext(context = dispatchersProvider.ioScheduler) {
            brokerRepository.getTransferHistory(coinCode, quoteCode).await()
        }
    }
}
