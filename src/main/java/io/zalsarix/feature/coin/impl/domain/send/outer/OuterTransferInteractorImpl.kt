package io.zalsarix.feature.coin.impl.domain.send.outer

import androidx.compose.foundation.gestures.d_2
import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.presentation.exchange.error.CoinCodeMapper
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.reactivex.Single
import app.dorrinor.RxFunctionAdapter

class OuterTransferInteractorImpl(
    @JvmField val brokerRepository: BrokerRepository,
    @JvmField val marketRepository: MarketRepository,
    @JvmField val schedulersProvider: RxSchedulersProvider,
) : OuterTransferInteractor {

    override fun loadOuterTransferSource(
        walletId: String,
        coinCode: String,
        coinName: String
    ): Single<OuterTransferSourceModel> {
        // The transfer asset goes through a flatMap with walletId and coinName before the zip;
        // coinCode goes to the zip's combiner instead.
        val transferSource = brokerRepository.getTransferAsset(walletId, coinCode)
            .flatMap(RxFunctionAdapter(d_2(this, walletId, coinName, 16), 4))
        // If any of the three sources fails, zip emits that error and disposes the others, so no
        // partial model is built.
        val marketSource = marketRepository.getMarketAsset(walletId, coinCode)
        val assetsSource = brokerRepository.getAssets()
        // All three sources run on the background scheduler and are combined into one model
        return Single.zip(
            transferSource.subscribeOn(schedulersProvider.io()),
            marketSource.subscribeOn(schedulersProvider.io()),
            assetsSource.subscribeOn(schedulersProvider.io()),
            RxFunctionAdapter(CoinCodeMapper(coinCode, 5), 5)
        )
    }

}
