/*
 * Routes results of the outer transfer view model's work back into OuterTransferViewModel, with
 * the handling chosen by the selector fixed at construction. For selector 3, a new fiat code
 * clears the fiat estimate. It then either reapplies the cached source model or starts a source
 * model load on the io scheduler, observed on the main scheduler. The subscribe, success and error
 * steps of that load are wired to new instances of this class with selectors 0, 1 and 2. A loaded
 * model is stored in saved state and then applied. Selector 5 raises a KYC event for users who are
 * not verified.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeDispatcher
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import app.compose.screens.CleanupAction

class OuterTransferViewModelConsumer(
    private val viewModel: OuterTransferViewModel,
    private val selector: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when(selector) {

            // Ignores the incoming value and sets loading to true when the load is subscribed.
            0 -> viewModel.isLoading.l(true)   // Disposable

            1 -> {
                val model = data as OuterTransferSourceModel

                // The model is written to saved state under "KEY_SOURCE_MODEL" before
                // applySourceModel runs.
                viewModel.savedStateFacade.savedState.d(model, "KEY_SOURCE_MODEL") // Store source model in saved state

                viewModel.applySourceModel(
                    model
                )
            }   // OuterTransferSourceModel

            2 -> {
                val t = data as Throwable
                viewModel.error.l(t)
            }   // ❌ Exception

            3 -> {
                // The estimate is cleared on both paths, the cached one and the reloading one,
                // before anything else happens.
                viewModel.fiatEstimation.l(null)
                with(viewModel.savedStateFacade) {
                    val actualSourceModel = sourceModel

                    // Reload the source model only when the fiat code changed
                    if (actualSourceModel == null || actualSourceModel.fiatCode != data) {
                        val fiatCode = data as String

                        // The subscription returned by subscribe is passed to
                        // viewModel.disposables through b.
                        viewModel.disposables.b(
                            viewModel.sourceModelLoader.load(
                                coinCode = coinCode,
                                fiatCode = fiatCode,
                                externalAddress = recipient.value
                            )
                                .j(viewModel.schedulers.ioScheduler)
                                .observeOn(viewModel.schedulers.mainScheduler)
                                .doOnSubscribe(CoinsExchangeDispatcher(OuterTransferViewModelConsumer(viewModel, 0), 16))   // Send loading state
                                .doFinally(CleanupAction(viewModel, 5))
                                .subscribe(
                                    CoinsExchangeDispatcher(OuterTransferViewModelConsumer(viewModel, 1), 17),   // OuterTransferSourceModel
                                    CoinsExchangeDispatcher(OuterTransferViewModelConsumer(viewModel, 2), 18))
                        )
                    }
                    else
                        viewModel.applySourceModel(actualSourceModel)
                }
            }   // FiatCode

            5 -> {
                val require = data as KycRequirements

                // USER_IS_VERIFIED produces no event. Every other status is forwarded unchanged.
                if(require.kycStatus != KycStatus.USER_IS_VERIFIED)
                    viewModel.kycStatusEvent.l(require.kycStatus)
            }   // Kyc
            else -> viewModel.error.l(data as Throwable)
        }
    }
}
