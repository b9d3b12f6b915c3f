/*
 * Draws the bottom sheet that asks the user to confirm a fiat withdrawal. WithdrawBottomSheet
 * hosts WithdrawContent inside ZalsarixBottomSheet. WithdrawContent stacks a caption, the
 * recipient if the model has one, three label/value rows, and the confirm button. The caller owns
 * sheetState and both callbacks. onDismiss reaches only the sheet's dismiss request and onConfirm
 * only the button, so nothing here hides the sheet when the user confirms.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.WithdrawRecipient
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4

/**
 * Arrangement.SpaceBetween pins the label to the start and the value to the end. The caller's
 * modifier must give the row a width, as rowModifier does with fillMaxWidth. Without one, the two
 * texts sit side by side.
 */
@Composable
fun TwoLabelRow(label: String, value: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            modifier = Modifier,
            color = paletteColor4,
            fontSize = 12.sp
        )
        Text(
            text = value,
            modifier = Modifier,
            color = paletteColor4,
            fontSize = 12.sp
        )
    }
}

/**
 * Shows a circled bank icon on the left, then the account number in larger medium-weight text
 * above the bank name. Both are centred vertically against the icon.
 */
@Composable
fun RecipientInfo(recipient: WithdrawRecipient, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIconBox(
            iconRes = R.drawable.ic_bank_24,
            modifier = Modifier,
            background = localCustomColorsPalette.current.gray1
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = recipient.accountNumber,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = paletteColor18
            )
            Text(
                text = recipient.bankName,
                fontSize = 12.sp,
                color = paletteColor4
            )
        }
    }
}

@Composable
fun Caption(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 28.dp, vertical = 4.dp),
        color = paletteColor4,
        fontSize = 12.sp
    )
}

/**
 * The opt-in is required because SheetState belongs to Material3's experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawBottomSheet(
    model: FiatWalletWithdrawModel,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss, sheetState = sheetState,
    ) {
        WithdrawContent(model = model, onConfirm = onConfirm)
    }
}

/**
 * The sheet's body: the recipient, then amount, type and fee as label/value rows, then the button
 * that confirms the order.
 */
@Composable
private fun WithdrawContent(model: FiatWalletWithdrawModel, onConfirm: () -> Unit) {
    // All rows and the button share this one modifier, so they get the same full width and the
    // same 28/8 dp insets. Changing it moves every row at once.
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 8.dp)
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Caption(text = stringResource(R.string.fiat_withdraw_confirm_to))
        // When recipient is null, its row is skipped, but the caption above is still shown.
        model.recipient?.let { RecipientInfo(recipient = it, modifier = rowModifier) }
        // The amount and currency code are joined with a space, so an amount of 100 with code USD
        // shows "100 USD".
        TwoLabelRow(stringResource(R.string.fiat_withdraw_confirm_amount_label), "${model.amount} ${model.currencyCode}", rowModifier)
        // The type value comes from a fixed string resource, not from the model.
        TwoLabelRow(stringResource(R.string.fiat_withdraw_confirm_type_label), stringResource(R.string.fiat_withdraw_confirm_type_value), rowModifier)
        // The fee is shown exactly as the model holds it, with no formatting.
        TwoLabelRow(stringResource(R.string.fiat_withdraw_confirm_fee_label), model.withdrawFee, rowModifier)
        ButtonComponent(text = stringResource(R.string.fiat_action_withdraw), onClick = onConfirm, modifier = rowModifier)
    }
}
