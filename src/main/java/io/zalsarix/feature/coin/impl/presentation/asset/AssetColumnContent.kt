/*
 * Renders the white sheet with rounded top corners that stacks the chart, portfolio and history
 * sections inside a lazy list item. A section is shown only when its model in AssetUiContent is
 * non-null, and the sections appear in that order. User actions go straight to AssetViewModel
 * through method references, so this class holds no state and changes none.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class AssetColumnContent(
    val content: AssetUiContent,
    val viewModel: AssetViewModel
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it can only be invoked from inside a
     * lazy list item scope.
     */
    @Composable
    @Suppress("LongMethod")
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(topRoundedSheetShape)
                .background(Color.White)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content.chart?.let { chart ->
                ChartSection(
                    model = chart,
                    onTabSelected = viewModel::onTimeFrameChanged,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                // The spacer sits inside the let, so no gap is left when the chart is absent.
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Frozen funds and wallet visibility are only passed on together with a balance;
            // without a balance they are not shown even when set.
            content.balance?.let { balance ->
                PortfolioSection(
                    model = balance,
                    frozenFunds = content.frozenFunds,
                    isWalletVisible = content.isWalletAddressVisible,
                    onWalletClick = viewModel::onWalletAddressClicked,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // History is last and so has no trailing spacer; historyItems and the button flag are
            // ignored when historyHeader is null.
            content.historyHeader?.let { header ->
                HistorySection(
                    header = header,
                    items = content.historyItems,
                    isHistoryButtonVisible = content.isHistoryButtonVisible,
                    onHistoryClick = viewModel::openHistoryOrder,
                    onShowMoreClick = viewModel::onHistoryClicked,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}
