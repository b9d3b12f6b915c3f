/*
 * Adds the confirmation sheet to a lazy list as one item per row. The rows come from the model as
 * read when the list content is built, so a new ConfirmTransferModel in uiState takes effect only
 * when that content is built again. Every amount row ends with the coin format's code.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress

/**
 * The confirmation sheet's rows (kind of transfer, coin, recipient, amount, fee, balance) and its
 * confirm button. Confirming sends the transfer with no 2FA code; a code the server asks for comes
 * back through [onInputChanged] as well.
 */
internal fun LazyListScope.transferAddressNotificationComponent(
    uiState: MutableState<ConfirmTransferModel>,
    onInputChanged: (String) -> Unit,
) {
    val model = uiState.value
    val code = model.coinFormat.code
    item { Text(stringResource(model.transferTypeResId), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
    item { ConfirmationRow(stringResource(R.string.transfer_confirmation_coin), model.coinName) }
    // An address written with its tag ("?dt=") shows the two apart.
    val address = WalletAddress.createFrom(model.recipient)
    item { ConfirmationRow(stringResource(R.string.transfer_confirmation_recipient), address.address) }
    // The tag row is added only for a non-null, non-empty tag. A plain address therefore gives six
    // items before the button, and a tagged one gives seven.
    address.details?.takeIf { it.isNotEmpty() }?.let { item { ConfirmationRow(stringResource(R.string.common_tag), it) } }
    // toPlainString keeps small amounts readable: 0.00000001 prints as it is, not as 1E-8.
    item { ConfirmationRow(stringResource(R.string.transfer_confirmation_amount), "${model.amount.toPlainString()} $code") }
    item { ConfirmationRow(stringResource(R.string.transfer_confirmation_fee), "${model.fee.toPlainString()} $code") }
    item { ConfirmationRow(stringResource(R.string.transfer_confirmation_balance), "${model.balance.toPlainString()} $code") }
    item {
        IconLabeledButton(
            text = stringResource(R.string.transfer_confirmation_confirm),
            onClick = { onInputChanged("") },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = model.isConfirmButtonEnabled,
        )
    }
}

/**
 * The title sits at the start and the value at the end of the full-width row.
 */
@Composable
private fun ConfirmationRow(title: String, value: String) =
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
