/*
 * Shows the transfer confirmation inside a bottom sheet: every transfer value and the enabled flag
 * pass unchanged to TransferConfirmationContent, while the dismiss callback and sheet state go to
 * the sheet.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.entity.models.parcelable.CoinFormat

import java.math.BigDecimal

@ExperimentalMaterial3Api
@Composable
internal fun TransferConfirmationDialog(
    type: TransferType,
    coinFormat: CoinFormat,
    recipient: Recipient,
    amount: BigDecimal,
    fee: BigDecimal,
    sourceAmount: BigDecimal,
    enabled: Boolean,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // onDismiss is tied only to the sheet's dismiss request and onAccept only to the content, so
    // the caller must close the sheet after an accept.
    ZalsarixBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        TransferConfirmationContent(
            onAccept = onAccept,
            enabled = enabled,
            coinFormat = coinFormat,
            sourceAmount = sourceAmount,
            recipient = recipient,
            type = type,
            amount = amount,
            fee = fee
        )
    }
}
