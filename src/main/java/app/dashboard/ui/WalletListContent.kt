/*
 * Draws the scrollable dashboard body: an optional portfolio summary or its shimmer, then a
 * rounded card with the wallet rows (or placeholders), an optional add-wallet button and a
 * recent-operations section. Each child gets callbacks built on onAction and remembered with
 * onAction as the key, so they keep their identity across recompositions until onAction changes.
 */
package app.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardFiatWalletRow
import io.zalsarix.feature.dashboard.impl.presentation.composable.showLastOperations
import io.zalsarix.feature.dashboard.impl.presentation.composable.WalletRow
import io.zalsarix.feature.dashboard.impl.presentation.composable.WalletRowPlaceholder
import io.zalsarix.feature.dashboard.impl.presentation.composable.PortfolioSummary
import io.zalsarix.feature.dashboard.impl.presentation.composable.PortfolioSummaryShimmer
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.theme.paletteColor26
import io.zalsarix.lib.design.system.presentation.theme.BottomSettingsButtonHeight
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.PaddingLarge
import io.zalsarix.feature.twofa.impl.presentation.more.main.EventSenderAction
import app.screens.ScreenCallbacks
import app.compose.screens.EventDispatchFunction

/**
 * The BoxScope receiver means this must be called inside a Box. minHeight sets a floor for the
 * wallet card, so it stays at least that tall even with few rows.
 */
@Composable
fun BoxScope.WalletListContent(
    minHeight: Dp,
    dashboardState: State<DashboardModel>,
    onAction: (DashboardEvent) -> Unit
) {
    // Reading value here subscribes this composable to dashboardState, so every new DashboardModel
    // recomposes the whole list. All the branches below use this one snapshot.
    val state = dashboardState.value
    // The bottom padding is PaddingLarge plus BottomSettingsButtonHeight, which leaves that much
    // empty space below the last section when scrolled to the end.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = PaddingLarge + BottomSettingsButtonHeight),
    ) {

        state.portfolioModel?.let {
            Spacer(modifier = Modifier.height(20.dp))
            // The cast adapts EventSenderAction to the () -> Unit parameter type. The callback is
            // only rebuilt when onAction changes.
            PortfolioSummary(it, remember(onAction) { EventSenderAction(onAction, 5) as () -> Unit })
        }

        // The shimmer shows only when there is no model and loading is true. If a model exists,
        // the summary wins even while loading. If there is neither, nothing is drawn here, not
        // even the 20 dp spacer.
        if (state.portfolioModel === null && state.portfolioLoading) {
            PortfolioSummaryShimmer()
        }

        // The top padding comes before the background, so the 20 dp gap stays outside the rounded
        // shape. The minimum height is applied before the padding, so with minHeight 600 dp the
        // coloured area is at least 580 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight)
                .padding(top = 20.dp)
                .background(
                    localCustomColorsPalette.current.cardBackground,
                    RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                )
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.wallet_list_title),
                color = paletteColor26,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .background(localCustomColorsPalette.current.cardBackground, RectangleShape),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // An empty wallet list counts as still loading and shows placeholders instead. The
                // add-wallet button is inside this branch, so it is hidden too.
                if (state.walletsModel.walletList.isNotEmpty()) {
                    state.walletsModel.walletList.forEach { wallet ->
                        if (wallet.isFiatWallet) {
                            // Fiat and other wallets use different row composables, and their
                            // ScreenCallbacks differ only in the second argument. Each remember
                            // sits at its own call site, so callbacks are reused across
                            // recompositions while onAction is unchanged.
                            DashboardFiatWalletRow(
                                wallet, remember(onAction) {
                                    ScreenCallbacks(onAction, 4, 0) as (String, String) -> Unit
                                }, modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            WalletRow(
                                wallet, remember(onAction) {
                                    ScreenCallbacks(onAction, 5, 0) as (String, String) -> Unit
                                }, modifier = Modifier.fillMaxWidth()
                            )

                        }
                    }
                    // The button needs both a non-empty wallet list and the visibility flag.
                    if (state.walletsModel.isAddWalletButtonVisible) {
                        IconLabeledButton(text = stringResource(R.string.wallet_create_new),
                            onClick = remember(onAction) {
                                EventSenderAction(onAction, 6) as () -> Unit
                            },
                            modifier = Modifier.withTestId("addWalletButton").fillMaxWidth()
                                .padding(top = 8.dp),
                            colors = disabledButtonColors(),
                            iconRes = R.drawable.ic_plus_28,
                            iconTint = paletteColor26
                        )
                    }
                } else {
                    // Draws exactly preloadingWalletsCount placeholders, so 3 gives three rows. A
                    // count of zero or less draws none and leaves the card empty under its title.
                    for (index in 0 until state.walletsModel.preloadingWalletsCount) {
                        WalletRowPlaceholder(Modifier)
                    }
                }
            }

            // The operations section and its spacer appear only when there are recent orders.
            if (state.lastOrdersList.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                // The item callback passes onAction, cast to (Any?) -> Any?, to
                // EventDispatchFunction. The last argument sends LaunchAllOperations directly.
                // Both are remembered with onAction as the key.
                showLastOperations(
                    dashboardLastOrdersModelList = state.lastOrdersList,
                    remember(onAction) { EventDispatchFunction(onAction as (Any?) -> Any?, 28) },
                    Modifier.padding(horizontal = 16.dp),
                    remember(onAction) { { onAction(DashboardEvent.LaunchAllOperations) } }
                )
            }
        }

        // This spacer sits after the card inside the scrolling column, adding 20 dp before the
        // bottom padding.
        Spacer(modifier = Modifier.height(20.dp))

    }
}
