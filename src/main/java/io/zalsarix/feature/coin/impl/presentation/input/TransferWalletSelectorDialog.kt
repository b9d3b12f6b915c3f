/*
 * Shows the wallets of a WalletSelectorModel as rows in a bottom sheet, with each row showing the
 * wallet's code, name, colour and formatted balance. Tapping a row reports its cryptoCode through
 * onSelect, then hides the sheet and calls onDismiss once the sheet is no longer visible.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import io.zalsarix.feature.coin.impl.models.WalletSelectorModel
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.custom.WalletItem

import kotlinx.coroutines.launch

/**
 * Dialog per la selezione della wallet.
 *
 * Params:
 * @param model Modello con l'elenco delle wallet.
 * @param onSelect callback invocato al cryptoCode scelto.
 * @param onDismiss callback invocato alla chiusura del dialog.
 * @param state stato del BottomSheet.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TransferWalletSelectorDialog(
    model: WalletSelectorModel,
    onSelect: (cryptoCode: String) -> Unit,
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState()
) {
    // The scope is tied to this composition and runs the suspending hide() from the non-suspending
    // click handler.
    val scope = rememberCoroutineScope()
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state
    ) {
        LazyColumn {
            // Any model that is not Success yields an empty list, so the sheet opens with no rows;
            // cryptoCode is the item key, so codes must be unique within the list.
            items((model as? WalletSelectorModel.Success)?.walletList.orEmpty(), key = { it.cryptoCode }) { item ->
                val code = item.cryptoCode
                val name = item.cryptoName
                val color = item.coinColor
                // The balance is formatted for the wallet's own cryptoCode, with the display code
                // included in the text.
                val balance_ = CoinFormatUtils.formatByCode(item.balance, item.cryptoCode, withDisplayCode = true)

                WalletItem(
                    name = code,
                    title = name,
                    backgroundColor = color,
                    subtitle = balance_,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                onSelect(code)
                                // Chiude la sheet e notifica la chiusura solo quando non è più visibile
                                scope.launch { state.hide() }.invokeOnCompletion {
                                    // invokeOnCompletion also runs if hide() is cancelled, so
                                    // onDismiss is skipped while the sheet is still visible.
                                    if (!state.isVisible) onDismiss()
                                }
                            }
                        )
                )
            }
        }
    }
}
