/*
 * Builds the body of a lazy-list item that shows a fiat wallet's balance and, when there are any,
 * its transactions grouped by date. The caller passes state holders instead of plain values, so
 * the returned lambda reads the balance, the groups and the header height while it composes.
 * Compose then recomposes it when any of them change.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

/**
 * Returns the content as a LazyItemScope lambda instead of drawing it directly. screenHeight
 * becomes Dp through .dp, so it is read as a count of dp: 800f with a 120.dp header caps the
 * column at 680.dp.
 */
private fun FiatWalletDetailsContent(
    screenHeight: Float,
    heightDpState: MutableState<Dp>,
    detailsState: State<FiatWalletDetailsModel>,
    onGroupClick: (FiatWalletDetailsModel) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // At most the screen height left below the header
            .heightIn(max = screenHeight.dp - heightDpState.value)
            .clip(shape = topSheetShape)
            .background(color = localCustomColorsPalette.current.backgroundWhite)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ── Always-visible wallet balance header
        WalletBalance(
            formattedBalance = detailsState.value.formattedWalletBalance,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // The fixed 20.dp gap below the balance stays even when the list below is left out.
        Spacer(modifier = Modifier.height(20.dp))
        // With no groups, the list is skipped and only the balance and the gap are shown.
        if (detailsState.value.transactionGroups.isNotEmpty()) {
            TransactionGroupList(
                groups = detailsState.value.transactionGroups,
                onGroupClick = remember(onGroupClick) {
                    {
                        // detailsState.value is read when the click happens, so the handler gets
                        // the latest model even though remember is keyed only on onGroupClick.
                        // Every group click passes the whole model, whichever group was tapped.
                        onGroupClick.invoke(detailsState.value)
                    }
                },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
