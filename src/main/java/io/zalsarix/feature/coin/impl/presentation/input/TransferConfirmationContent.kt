/*
 * Draws the body of the transfer confirmation sheet as a padded column of title-and-value rows,
 * followed by the confirm button. The recipient string is split into an address and an optional
 * tag. The transfer type picks an inner or outer label. Amount, fee and balance are all formatted
 * with the same CoinFormat, and onAccept runs only through the button, which follows the enabled
 * flag.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

/** The transfer input's confirmation sheet body: recipient, type, amount, fee and balance, then the confirm button. */
@Composable
internal fun TransferConfirmationContent(
    onAccept: () -> Unit,
    enabled: Boolean,
    coinFormat: CoinFormat,
    sourceAmount: BigDecimal,
    recipient: Recipient,
    type: TransferType,
    amount: BigDecimal,
    fee: BigDecimal,
) {
    // Rows are spaced 8dp apart inside a 16dp padding.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.transfer_confirmation_dialog_title))
        // An address written with its tag ("?dt=") shows the two apart.
        val address = WalletAddress.createFrom(recipient.value)
        // The recipient row shows only the address part of the split value.
        ConfirmationLine(stringResource(R.string.transfer_confirmation_recipient), address.address)
        // The tag row appears only when details is non-null and non-empty. An address with no tag
        // gets no tag row at all.
        address.details?.takeIf { it.isNotEmpty() }?.let { ConfirmationLine(stringResource(R.string.common_tag), it) }
        // Only TransferType.INTERNAL gets the inner label; any other type shows the outer one.
        ConfirmationLine(
            stringResource(R.string.send_transfer_type),
            stringResource(if (type == TransferType.INTERNAL) R.string.transfer_confirmation_inner else R.string.transfer_confirmation_outer)
        )
        // Amount, fee and balance share coinFormat and the same false flag, so all three are
        // formatted alike.
        ConfirmationLine(stringResource(R.string.transfer_confirmation_amount), CoinFormatUtils.formatWithDisplayCode(amount, coinFormat, false))
        ConfirmationLine(stringResource(R.string.transfer_confirmation_fee), CoinFormatUtils.formatWithDisplayCode(fee, coinFormat, false))
        ConfirmationLine(stringResource(R.string.transfer_confirmation_balance), CoinFormatUtils.formatWithDisplayCode(sourceAmount, coinFormat, false))
        // The button is the only caller of onAccept, and it cannot be pressed while enabled is
        // false.
        ButtonComponent(stringResource(R.string.transfer_confirmation_confirm), onAccept, Modifier.fillMaxWidth(), enabled)
    }
}

/**
 * One row with the title on the left and the value on the right, spread by SpaceBetween across the
 * full width.
 */
@Composable
private fun ConfirmationLine(title: String, value: String) =
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title)
        Text(value)
    }
