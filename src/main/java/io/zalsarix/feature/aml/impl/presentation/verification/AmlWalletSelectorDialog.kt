/*
 * Shows a bottom sheet listing wallets, where tapping a row reports that wallet's crypto code
 * through onSelect, animates the sheet closed, and calls onDismiss only once it is hidden. By
 * default the sheet state skips the half-expanded position. The same state object drives both the
 * sheet and the manual hide, so a caller passing its own state must not use it for another sheet.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalsarix.feature.aml.impl.models.WalletShortData
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.lib.design.system.presentation.compose.custom.WalletItem

import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun AmlWalletSelectorDialog(
    list: ImmutableParcelableList<WalletShortData>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // Scope tied to this composition, needed because hiding the sheet is a suspend call made from
    // a plain click handler.
    val scope = rememberCoroutineScope()
    ZalsarixBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            items(list.list) { data ->
                WalletItem(
                    name = data.cryptoCode,
                    title = data.balance,
                    backgroundColor = data.coinColor,
                    subtitle = data.cryptoName,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Selection is reported before the hide starts, so onSelect runs even if
                        // the animation is later interrupted.
                        onSelect(data.cryptoCode)
                        // Hide the sheet first; report the dismissal once it is no longer visible
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // If the hide was cancelled and the sheet is still shown, onDismiss is
                            // skipped; swipes or outside taps reach it through onDismissRequest
                            // instead.
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                    }
                )
            }
        }
    }
}
