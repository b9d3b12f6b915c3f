/*
 * Shows a list of wallets in a modal bottom sheet; picking one goes to onSelect, and onDismiss is
 * passed both to the sheet's dismiss request and to the list content.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesContentLambda
import io.zalsarix.feature.dashboard.impl.models.WalletCoin
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet

import kotlinx.collections.immutable.ImmutableList

/**
 * By default the sheet skips its partially expanded state and opens fully expanded.
 */
@ExperimentalMaterial3Api
@Composable
fun AddWalletDialog(
    wallets: ImmutableList<WalletCoin>,
    onSelect: (WalletCoin) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    ZalsarixBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // Builds the list content from the wallets and both callbacks, then runs it in this
        // sheet's content scope with the current composer.
        WithdrawRequisitesContentLambda(wallets, onSelect, onDismiss, 1).invoke(this, currentComposer, 0)
    }
}
