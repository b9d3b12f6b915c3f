/*
 * Shows a modal that blocks use until the user updates: back press and outside taps cannot close
 * it, and onDismiss is wired to onUpdate so any dismissal request still starts the update.
 */
package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
internal fun criticalUpdateDialog(
    onUpdate: () -> Unit
){
    // Platform default width is turned off, so the dialog's width comes from ModalDialog and its
    // content.
    ModalDialog(
        labelRes = R.drawable.ill_settings_28, subtitle = "",
        message = stringResource(R.string.warning_your_version_is_outdated),
        title = stringResource(R.string.dialog_update_title),
        positiveButton = DialogButton(
            text = stringResource(R.string.dialog_update_button),
            onClick = onUpdate
        ),
        onDismiss = onUpdate,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    )
}
