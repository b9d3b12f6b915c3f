package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import kotlinx.collections.immutable.ImmutableList

/**
 * By default the sheet skips the partially expanded state and opens fully. A passed-in state goes
 * straight to ZalsarixBottomSheet.
 */
@Composable
@ExperimentalMaterial3Api
fun portfolioDialog(
    list: ImmutableList<DiagramItem>,
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state
    ) { portfolioItems(list) }
}
