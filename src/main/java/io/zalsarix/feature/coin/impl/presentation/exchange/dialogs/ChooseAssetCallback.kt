/*
 * Turns a single untyped callback into one of two behaviours chosen by the integer action it is
 * built with. Actions 0 and 2 take an ExchangeAsset the user picked as the source or the target
 * and record it on the dialog's view model, then close the dialog; 1 and any other value cast the
 * argument to a list and pass it, with the dialog's diff callback, to the dialog's adapter. The
 * caller must therefore pass an ExchangeAsset for 0 and 2 and a list otherwise, or the cast
 * throws.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs

import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.common.view.UniText
import kotlinx.collections.immutable.persistentListOf

class ChooseAssetCallback(
    private val fragment: ChooseAssetDialogFragment,
    private val action: Int
): (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) = when (action) {

        0 -> {
            val exchangeAsset = p1 as ExchangeAsset
            val exchangeViewModel: CoinsExchangeViewModel = fragment.viewModel
            // Assets are compared by coin code, so picking the asset already chosen changes
            // nothing, but the dialog still closes; when no source is set yet the right side is
            // null and the update runs.
            if (exchangeAsset.cryptoCurrency.coinFormat.code != exchangeViewModel.fromAsset.value?.cryptoCurrency?.coinFormat?.code) {
                exchangeViewModel.fromAsset.j(exchangeAsset)
                exchangeViewModel.changeAllLabel.j(UniText.ResourceParams(R.string.exchange_change_all_template, persistentListOf(exchangeAsset.coinAmount)))
                exchangeViewModel.toAsset.value?.let {
                    // Limits are requested only once both sides exist, with the target code first
                    // and the source code second, so picking a source before any target loads
                    // nothing.
                    exchangeViewModel.loadLimits(it.cryptoCurrency.coinFormat.code, exchangeAsset.cryptoCurrency.coinFormat.code)
                }

                // The limit text is cleared here only when isBuyAmount is false, which is the
                // opposite of the check in the target branch.
                if (!exchangeViewModel.isBuyAmount()) {
                    exchangeViewModel.limitText.j("")
                }
            }

            fragment.dismiss()
        }

        1 -> {
            fragment.rendererAdapter.e(p1 as List<Nothing>, fragment.diffCallback)
        }

        2 -> {
            val exchangeAsset = p1 as ExchangeAsset
            val exchangeViewModel: CoinsExchangeViewModel = fragment.viewModel
            if (exchangeAsset.cryptoCurrency.coinFormat.code != exchangeViewModel.toAsset.value?.cryptoCurrency?.coinFormat?.code) {
                exchangeViewModel.toAsset.j(exchangeAsset)
                exchangeViewModel.fromAsset.value?.let {
                    // Same argument order as the source branch, so the target code comes first and
                    // the source code second, and the call is skipped while no source is set.
                    exchangeViewModel.loadLimits(exchangeAsset.cryptoCurrency.coinFormat.code, it.cryptoCurrency.coinFormat.code)
                }

                if (exchangeViewModel.isBuyAmount()) {
                    exchangeViewModel.limitText.j("")
                }
            }
            fragment.dismiss()
        }

        else -> {
            fragment.rendererAdapter.e(p1 as List<Nothing>, fragment.diffCallback)
        }
    }
}
