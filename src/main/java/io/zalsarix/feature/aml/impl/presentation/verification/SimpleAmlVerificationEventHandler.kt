/*
 * Turns UI callbacks into SimpleAmlVerificationEvent values and applies those events to the
 * activity's view model. Two small adapters wrap a coin pick or a wallet code into an event and
 * pass it on to a handler. The third class is such a handler and forwards each event to
 * handleEvent. handleEvent deals with back navigation before it touches the view model. It then
 * changes state by replacing the holder's value with a modified copy, and starts verification in
 * the view model's scope with its exception handler.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.lifecycle.viewModelScope
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import kotlinx.coroutines.launch

/**
 * Passes on only the coin's code, not the whole SingleCoin.
 */
internal class SimpleAmlVerificationEventHandler2(
    private val handler: (SimpleAmlVerificationEvent) -> Unit,
) : (SingleCoin) -> Unit {
    override fun invoke(item: SingleCoin) {
        handler.invoke(SimpleAmlVerificationEvent.OnCryptoSpecified(code = item.code))
    }
}

/**
 * Wraps a wallet coin code as OnWalletChanged.
 */
internal class SimpleAmlVerificationEventHandler(
    private val handler: (SimpleAmlVerificationEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(code: String) {
        handler.invoke(SimpleAmlVerificationEvent.OnWalletChanged(coinCode = code))
    }
}

/**
 * Holds the activity so events can reach both its back dispatcher and its view model.
 */
internal class SimpleAmlVerificationEventHandler3(
    private val activity: SimpleAmlVerificationActivity,
) : (SimpleAmlVerificationEvent) -> Unit {
    override fun invoke(event: SimpleAmlVerificationEvent) {
        Companion.handleEvent(activity, event)
    }

    companion object {
        fun handleEvent(
            activity: SimpleAmlVerificationActivity,
            event: SimpleAmlVerificationEvent,
        ) {
            // Back press is handled first and returns, so that path never reads
            // activity.viewModel.
            when (event) {
                SimpleAmlVerificationEvent.OnBackPressed -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                    return
                }

                else -> {}
            }

            val viewModel = activity.viewModel.value
            val exceptionHandler = viewModel.exceptionHandler
            val stateHolder = viewModel.state
            when (event) {
                is SimpleAmlVerificationEvent.OnAddressChanged -> {
                    // Copying keeps the other state fields; updateVerifyEnabled runs after the
                    // address is stored, so it sees the new value.
                    stateHolder.value = stateHolder.value.copy(address = event.address)
                    viewModel.updateVerifyEnabled()
                }

                // The early return above already handles this event; the branch keeps the when
                // exhaustive.
                SimpleAmlVerificationEvent.OnBackPressed -> panic()

                SimpleAmlVerificationEvent.OnRepeatClick -> {
                    // The error is cleared before reloading so the screen no longer meets the
                    // full-screen error condition while data loads.
                    stateHolder.value = stateHolder.value.copy(throwable = null)
                    viewModel.loadData()
                }

                is SimpleAmlVerificationEvent.OnWalletChanged -> {
                    // The wallet is matched on its verification cost's coin code; with no match,
                    // walletShortData becomes null, and with no payment details the state is left
                    // as is, yet updateWallets and updateCost still run.
                    viewModel.payDetails?.paymentWallets?.let { paymentWallets ->
                        val wallet = paymentWallets.firstOrNull {
                            it.amlVerificationCost.cryptoCurrency.coinFormat.code == event.coinCode
                        }
                        stateHolder.value = stateHolder.value.copy(
                            walletShortData = wallet?.let(viewModel::toShortData),
                        )
                    }
                    viewModel.updateWallets()
                    viewModel.updateCost(viewModel.payDetails)
                }

                SimpleAmlVerificationEvent.OnCheckAddressClick -> {
                    // Verification needs a selected wallet; without one the click does nothing.
                    val shortWallet = stateHolder.value.walletShortData ?: return
                    // Failures inside the coroutine go to the view model's exceptionHandler
                    // instead of escaping.
                    viewModel.viewModelScope.launch(exceptionHandler) {
                        viewModel.validateAndVerifyAddress(shortWallet = shortWallet)
                    }
                }

                is SimpleAmlVerificationEvent.OnErrorChange -> {
                    stateHolder.value = stateHolder.value.copy(throwable = null)
                }

                is SimpleAmlVerificationEvent.OnCryptoSpecified -> {
                    val code = event.code
                    // This has the same wallet precondition as the check click, but it also passes
                    // the coin code chosen in the sheet.
                    val shortWallet = stateHolder.value.walletShortData ?: return
                    viewModel.viewModelScope.launch(exceptionHandler) {
                        viewModel.validateAndVerifyAddress(
                            code = code,
                            shortWallet = shortWallet,
                        )
                    }
                }

                SimpleAmlVerificationEvent.OnCryptoSpecifyDismissRequested -> {
                    // Clearing the list makes the content stop showing the coin sheet.
                    stateHolder.value = stateHolder.value.copy(singleCoinList = null)
                }
            }
        }
    }
}
