package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
internal fun installDialog(onInstall: () -> Unit, onCancel: () -> Unit) {
    // Back press cannot close this dialog, but an outside tap still can, and it is handled as
    // onCancel, the same as the cancel button.
    ModalDialog(
        headerText = stringResource(R.string.common_attention_sign),
        headerIcon = R.drawable.ill_circle_approved_28,
        description = stringResource(R.string.update_ready_to_install),
        primaryButton = DialogButton(
            text = stringResource(R.string.dialog_update_button),
            onClick = onInstall
        ),
        secondaryButton = DialogButton(
            text = stringResource(R.string.dialog_cancel_button),
            onClick = onCancel
        ),
        onDismissRequest = onCancel,
        properties = DialogProperties(dismissOnBackPress = false)
    )
}
