/*
 * Renders a Specification inside the app's bottom sheet through ComposeContentRenderer, passing it
 * the index click handler, the sheet state and onDismiss.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

@ExperimentalMaterial3Api
@Composable
fun InformationDialog(
    specification: Specification,
    onClick: (index: Int) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        ComposeContentRenderer(
            specification,
            onClick,
            sheetState,
            onDismiss
        )
    }
}
