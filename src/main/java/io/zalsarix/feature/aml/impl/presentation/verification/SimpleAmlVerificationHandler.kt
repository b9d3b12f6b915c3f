/*
 * Reacts to the stages of loading AML verification pay details, chosen by kind: 0 on subscribe, 1
 * on success, and any other kind on failure. Each branch writes a modified copy of the state back
 * into the view model's state, and the success branch also stores the pay details and colors and
 * reselects a wallet.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails
import io.zalsarix.feature.coin.color.api.models.CoinColor

class SimpleAmlVerificationHandler(
    private val viewModel: SimpleAmlVerificationViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // On subscribe: show loading while no price is known yet
            0 -> {
                if (viewModel.state.value.price.isEmpty()) {
                    viewModel.state.value = viewModel.state.value.copy(isLoading = true)
                }
            }
            // Pay details and coin colors loaded
            1 -> {
                // The cast is unchecked, so value must be a Pair of pay details and a String-keyed
                // color map, or a ClassCastException is thrown.
                val (payDetails, coinColors) = value as Pair<AmlVerificationPayDetails, Map<String, CoinColor>>
                viewModel.payDetails = payDetails
                viewModel.coinColors = coinColors.mapValues { it.value.mainColor }
                val walletShortData = viewModel.state.value.walletShortData
                if (walletShortData != null) {
                    // Keep the wallet whose coin matches the one already selected
                    val wallet = payDetails.paymentWallets.firstOrNull {
                        // If the selected code is BTC and the wallets are ETH and BTC, the BTC
                        // wallet is kept; if none match, the selection becomes null.
                        it.amlVerificationCost.cryptoCurrency.coinFormat.code == walletShortData.cryptoCode
                    }
                    viewModel.state.value = viewModel.state.value.copy(
                        walletShortData = wallet?.let { viewModel.toShortData(it) }
                    )
                } else {
                    // With no prior selection the first wallet is taken, or null if the list is
                    // empty.
                    val wallet = payDetails.paymentWallets.firstOrNull()
                    viewModel.state.value = viewModel.state.value.copy(
                        walletShortData = wallet?.let { viewModel.toShortData(it) }
                    )
                }
                viewModel.updateWallets()
                viewModel.updateCost(payDetails)
                viewModel.updateVerifyEnabled()
                viewModel.state.value = viewModel.state.value.copy(isLoading = false)
            }
            // Loading failed
            else -> {
                // Any kind other than 0 or 1 lands here, so value must be a Throwable.
                val error = value as Throwable
                viewModel.state.value = viewModel.state.value.copy(
                    throwable = error,
                    isLoading = false
                )
            }
        }
    }
}
