package io.zalsarix.lib.dialog.wallet.address.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo

/**
 * The wallet address dialog for Compose screens; it stays shown until [onDismiss].
 */
@Composable
fun WalletAddressDialog(
    info: WalletAddressInfo,
    onDismiss: () -> Unit,
    onAction: (Throwable) -> Unit,
    modifier: Modifier?
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = modifier ?: Modifier) {
            WalletAddressDialogContent(info, onAction)
        }
    }
}
