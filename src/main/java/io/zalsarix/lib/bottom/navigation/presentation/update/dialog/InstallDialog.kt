/*
 * Asks whether to install a downloaded update, calling onInstall from the positive button and
 * onCancel from the negative button.
 */
package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
internal fun installDialog(onInstall: () -> Unit, onCancel: () -> Unit) {
    // Only back press is disabled, so a tap outside still dismisses the dialog, and that goes to
    // onCancel just like the cancel button.
    ModalDialog(
        labelRes = R.drawable.ill_circle_approved_28, subtitle = "",
        title = stringResource(R.string.update_ready_to_install),
        positiveButton = DialogButton(
            text = stringResource(R.string.dialog_update_button),
            onClick = onInstall
        ),
        negativeButton = DialogButton(
            text = stringResource(R.string.dialog_cancel_button),
            onClick = onCancel
        ),
        onDismiss = onCancel,
        properties = DialogProperties(dismissOnBackPress = false)
    )
}
