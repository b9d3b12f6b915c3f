package io.zalsarix.lib.design.system.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.common.view.resolveText
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.design.system.presentation.compose.ColoredButton
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.compose.textButtonColors
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5

/**
 * The body of the specification sheet InformationDialog shows: title, icon, text and the buttons
 * in list order. A button reports its actionId, then the sheet hides and onDismiss runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeContentRenderer(
    specification: Specification,
    onClick: (Int) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    HeaderRowLabel(specification.title.resolveText())
    Column(Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 20.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Icon(painterResource(specification.icon.iconResId), null, Modifier.padding(start = 28.dp), Color.Unspecified)
            Text(
                stringResource(specification.textResId),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = paletteColor5,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        for (button in specification.buttonList) {
            val colors = when (button) {
                is SpecificationButton.Flat -> textButtonColors()
                is SpecificationButton.Primary -> primaryButtonColors()
            }
            ColoredButton(
                onClick = {
                    onClick(button.actionId)
                    DialogUtils.dismissDialog(scope, sheetState, onDismiss)
                },
                modifier = Modifier.fillMaxWidth().padding(start = 28.dp, top = 28.dp, end = 28.dp),
                colors = colors,
            ) {
                Text(stringResource(button.textResId), color = colors.textColor)
            }
        }
    }
}
