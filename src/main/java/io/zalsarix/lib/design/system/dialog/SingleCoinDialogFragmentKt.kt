/*
 * Provides the coin picker in two forms: a self-contained modal sheet, and bare list content that
 * SingleCoinDialogFragment also hosts. Row taps in SingleCoinDialogContent report through
 * onSelect.
 */
@file:JvmName("SingleCoinDialogFragmentKt")

package io.zalsarix.lib.design.system.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.presentation.compose.custom.ImageFieldRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleCoinDialogSheet(
    list: ImmutableList<SingleCoin>,
    onSelect: (SingleCoin) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val scope = rememberCoroutineScope()
    ZalsarixBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        // onSelect runs first and the hide animation second. invokeOnCompletion calls onDismiss
        // whether hide finishes or its coroutine is cancelled, for example when the composition
        // leaves.
        SingleCoinDialogContent(list) { coin ->
            onSelect(coin)
            // Hide the sheet before dismissing it
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                onDismiss()
            }
        }
    }
}

@Composable
fun SingleCoinDialogContent(
    list: ImmutableList<SingleCoin>,
    onSelect: (SingleCoin) -> Unit
) {
    // Draws one ImageFieldRow per coin; no item keys are given, so rows are identified by their
    // position in the list.
    LazyColumn {
        items(list) { coin ->
            ImageFieldRow(
                imageUrl = coin.iconUrl,
                text = coin.name,
                onClick = {
                    onSelect(coin)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
