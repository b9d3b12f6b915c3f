package sources

import io.zalsarix.feature.coin.impl.domain.send.inner.InnerTransferInteractorImpl
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * The inner-transfer loads the presenter starts: variant 0 loads the user's wallet of the coin into
 * walletProcessor, any other variant loads the coin's market data into cryptoProcessor. Both ask for
 * the display currency the user has chosen.
 */
class InnerTransferSingle(
    val interactor: InnerTransferInteractorImpl,
    val coinCode: String,
    val variant: Int,
) : Single<Any>() {

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val fiatCode = interactor.currencyInteractor.currencyState.value
        val load: Single<out Any> = if (variant == 0) {
            interactor.brokerRepository.fetchPaymentDetails(coinCode, fiatCode).doOnSuccess(interactor.walletProcessor::onNext)
        } else {
            interactor.marketRepository.getOrderBook(fiatCode, coinCode).doOnSuccess(interactor.cryptoProcessor::onNext)
        }
        load.subscribeOn(interactor.schedulersProvider.ioScheduler).subscribe(observer)
    }
}
