/*
 * Shows a Compose error dialog through the ModalDialog composable, with the common error title,
 * the remove icon, an empty subtitle and a single OK button.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
fun ErrorDialog(
    message: String,
    onConfirm: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) {
    // onConfirm serves both as the OK action and as the dismiss handler, so a dismiss request
    // reports the same event as OK.
    ModalDialog(
        title = stringResource(R.string.common_error),
        message = message,
        labelRes = R.drawable.ic_remove_28, subtitle = "",
        positiveButton = DialogButton(
            text = stringResource(R.string.dialog_ok_button),
            onClick = onConfirm
        ),
        properties = properties,
        onDismiss = onConfirm
    )
}
