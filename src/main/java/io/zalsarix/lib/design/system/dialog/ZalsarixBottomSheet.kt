/*
 * Wraps the Material 3 ModalBottomSheet in the app style: a white container from the custom colors
 * palette, 20 dp rounded top corners and a custom drag handle bar. HintDialog and
 * InformationDialog place their content inside this sheet.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

@ExperimentalMaterial3Api
@Composable
fun ZalsarixBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Read from the custom palette of the current composition, so the sheet color follows
    // whichever palette is provided above it.
    val whiteColor = localCustomColorsPalette.current.zalsarixWhite
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.imePadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp
        ),
        containerColor = whiteColor,
        dragHandle = { DragHandle() },
        properties = properties,
        content = content,
    )
}

@Composable
fun DragHandle() {
    val dragLineColor = localCustomColorsPalette.current.bottomDialogLine
    // A 68 by 5 dp bar with 8 dp above and 11 dp below; RoundedCornerShape(50) is a 50 percent
    // radius, so the 5 dp ends become full semicircles.
    Box(
        Modifier
            .padding(top = 8.dp, bottom = 11.dp)
            .width(68.dp)
            .height(5.dp)
            .background(dragLineColor, shape = RoundedCornerShape(50))
    )
}
