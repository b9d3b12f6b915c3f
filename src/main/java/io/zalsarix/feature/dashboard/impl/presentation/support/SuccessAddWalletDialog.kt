/*
 * Shows a modal confirmation after a wallet is added, with the wallet name as subtitle and a
 * single button.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.casheron.R

import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

@Composable
fun showSuccessAddWalletDialog(walletName: String, onClose: () -> Unit) {
    // The button and any dismiss request both call onClose, and outside taps and back presses are
    // disabled, so the dialog closes only through that callback.
    ModalDialog(
        title = stringResource(id = R.string.add_wallet_success_title),
        labelRes = R.drawable.ic_wallet_default_24,
        subtitle = walletName,
        message = stringResource(id = R.string.add_wallet_success_text),
        positiveButton = DialogButton(
            text = stringResource(id = R.string.common_great),
            onClick = onClose
        ),
        onDismiss = onClose,
        properties = DialogProperties(
            dismissOnClickOutside = false, dismissOnBackPress = false
        )
    )
}
