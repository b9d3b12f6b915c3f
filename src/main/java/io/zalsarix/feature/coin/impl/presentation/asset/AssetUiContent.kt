/*
 * Immutable snapshot of what the asset sheet shows, read by AssetColumnContent. Every section
 * model defaults to null, which hides that section. The flags default to false and the history
 * list to empty, so a default instance shows none of the sections. Because it is a data class,
 * updates are made with copy rather than by changing fields.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.FrozenFundsRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel

internal data class AssetUiContent(
    val coinPrice: CoinPriceRendererView.Model? = null,
    val coinProfit: CoinProfitRendererView.Model? = null,
    val chart: ChartRendererView.Model? = null,
    val balance: BalanceRendererView.Model? = null,
    val frozenFunds: FrozenFundsRendererView.Model? = null,
    val isWalletAddressVisible: Boolean = false,
    val historyHeader: HistoryHeaderRendererView.Model? = null,
    val historyItems: List<RendererModel> = emptyList(),
    val isHistoryButtonVisible: Boolean = false
)
