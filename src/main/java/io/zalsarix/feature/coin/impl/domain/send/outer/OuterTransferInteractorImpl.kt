package io.zalsarix.feature.coin.impl.domain.send.outer

import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.math.BigDecimal

class OuterTransferInteractorImpl(
    @JvmField val brokerRepository: BrokerRepository,
    @JvmField val marketRepository: MarketRepository,
    @JvmField val schedulersProvider: RxSchedulersProvider,
) : OuterTransferInteractor {

    override fun loadOuterTransferSource(
        walletId: String,
        coinCode: String,
        externalAddress: String
    ): Single<OuterTransferSourceModel> {
        // The transfer asset goes through a flatMap that asks the fee of sending its balance to the
        // recipient's address (as the twin's loader, OuterTransferViewModelConsumer 3) before the zip.
        val transferSource = brokerRepository.fetchPaymentDetails(coinCode, walletId)
            .flatMap { wallet -> brokerRepository.calculateCommission(coinCode, externalAddress, wallet.balance).map { wallet to it } }
        // If any of the three sources fails, zip emits that error and disposes the others, so no
        // partial model is built.
        val marketSource = marketRepository.getOrderBook(walletId, coinCode)
        val assetsSource = brokerRepository.getServerTime()
        // All three sources run on the background scheduler and are combined into one model
        return Single.zip(
            transferSource.subscribeOn(schedulersProvider.ioScheduler),
            marketSource.subscribeOn(schedulersProvider.ioScheduler),
            assetsSource.subscribeOn(schedulersProvider.ioScheduler),
            Function3 { (wallet, fee), crypto, payload -> OuterTransferSourceModel(wallet.balance, fee, payload, crypto.conversionCurrency, wallet.cryptoCurrency, crypto.marketPrice) }
        )
    }

}
