/*
 * Offers an optional update: the positive button calls onUpdate, and with no negative button and
 * back press disabled, the only way out is a tap outside, which calls onDismiss.
 */
package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
fun updateDialog(onUpdate: () -> Unit, onDismiss: () -> Unit) {
    ModalDialog(
        labelRes = R.drawable.ill_download_28, subtitle = "",
        title = stringResource(R.string.update_available),
        positiveButton = DialogButton(
            text = stringResource(R.string.dialog_update_button),
            onClick = onUpdate
        ),
        onDismiss = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false)
    )
}
