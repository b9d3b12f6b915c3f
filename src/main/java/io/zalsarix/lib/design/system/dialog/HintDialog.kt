/*
 * Shows a title and text as a section inside the app's bottom sheet; the caller owns the sheet
 * state, and onDismiss runs on dismiss requests.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

@ExperimentalMaterial3Api
@Composable
fun HintDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        DialogSectionContent(
            title,
            text
        )
    }
}
