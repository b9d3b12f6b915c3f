/*
 * Jetpack Compose screen for withdrawing fiat money from a wallet to a bank recipient.
 * FiatWalletWithdrawScreen reads a single State<FiatWalletWithdrawModel> and lays out the private
 * pieces: a wallet/recipient card, deadline and fee rows, and, once a recipient exists, an amount
 * field with min/max shortcuts. Every user action goes out as a FiatWalletWithdrawEvent through
 * onEvent; the screen keeps no state of its own. Flags and nullable fields in the model drive the
 * overlays and side effects: the confirmation sheet, the success hand-off, the error dialog and
 * the two-factor activity, whose PIN result comes back as another event.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor10
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor25
import io.zalsarix.lib.design.system.presentation.theme.paletteColor26
import io.zalsarix.lib.design.system.presentation.theme.paletteColor29
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * Shapes shared by several pieces; the 24dp one rounds the wallet card and its clickable recipient
 * row, and the 16dp one rounds the confirm button.
 */
private val largeCornerShape = RoundedCornerShape(24.dp)
private val smallCornerShape = RoundedCornerShape(16.dp)

/**
 * Card in two halves split by a divider. The top half shows only the currency symbol, balance and
 * account name. The bottom half is the only clickable part and opens recipient selection; with a
 * null recipient it shows a plus icon and prompt strings instead of the bank details.
 */
@Composable
private fun WalletAndRecipientCard(
    model: FiatWalletWithdrawModel,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Background is painted in the rounded shape first, and the clip then keeps children and
    // ripples inside the same corners.
    Column(
        modifier =
            modifier
                .background(color = paletteColor6, shape = largeCornerShape)
                .clip(largeCornerShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier =
                    Modifier
                        .size(40.dp)
                        .background(color = paletteColor26, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = model.currencySymbol,
                    color = paletteColor25,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = model.walletBalance,
                    color = paletteColor18,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = model.accountName,
                    color = paletteColor4,
                    fontSize = 12.sp
                )
            }
        }

        // A 1dp-high box acts as the divider; the horizontal padding comes before height, so the
        // line is inset 16dp from each edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(1.dp)
                    .background(color = localCustomColorsPalette.current.zalsarixGray1)
        )

        // The order matters here: clip before clickable keeps the ripple rounded, and padding
        // after clickable makes the whole padded row react to taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(largeCornerShape)
                    .clickable(onClick = { onClick() })
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once into a local so the icon and both texts below are decided from the same
            // value.
            val recipient = model.recipient
            CircleIconBox(
                iconRes =
                    if (recipient != null) {
                        R.drawable.ic_bank_24
                    } else {
                        R.drawable.ic_plus_28
                    },
                background = localCustomColorsPalette.current.zalsarixGray1
            )

            // Weight gives the text column all leftover width, which pushes the chevron to the far
            // end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // With a recipient the account number is shown, otherwise a prompt to enter one;
                // the line below falls back the same way from bank name to a hint.
                Text(
                    text = recipient?.accountNumber
                        ?: stringResource(R.string.fiat_withdraw_enter_account),
                    color = paletteColor18,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = recipient?.bankName ?: stringResource(R.string.fiat_withdraw_account_hint),
                    color = paletteColor4,
                    fontSize = 12.sp
                )
            }

            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_28),
                contentDescription = null,
                tint = paletteColor29
            )
        }
    }
}

/**
 * Amount entry row with a separate confirm button. The field is fully controlled: it shows the
 * amount it is given, and each edit is passed raw to onValueChange, so the caller's state is what
 * appears.
 */
@Composable
private fun AmountInputField(
    amount: String,
    currencyCode: String,
    isEnable: Boolean,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Decimal keyboard only suggests the key layout; whatever text is typed or
                // pasted reaches onValueChange unfiltered.
                BasicTextField(
                    value = amount,
                    onValueChange = { onValueChange(it) },
                    textStyle = TextStyle(color = paletteColor18, fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(paletteColor8),
                    decorationBox = { innerTextField ->
                        Box {
                            // Placeholder while no amount is entered
                            if (amount.isEmpty()) {
                                Text(
                                    text = "0",
                                    color = paletteColor5,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // The currency code uses the same grey as the "0" placeholder while the amount is
                // empty, and turns to the normal text colour once digits are typed.
                Text(
                    text = currencyCode,
                    color = if (amount.isEmpty()) paletteColor5 else paletteColor18,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Fixed commission note from resources, shown under the amount whatever its value.
            Text(
                text = stringResource(R.string.fiat_withdraw_bank_commission),
                color = paletteColor5,
                fontSize = 14.sp
            )
        }

        // Confirm button; isEnable drives both the fill colour and whether the click is accepted,
        // so a grey button never fires onClick.
        Box(
            modifier =
                Modifier
                    .size(52.dp)
                    .background(
                        color = if (isEnable) paletteColor10 else localCustomColorsPalette.current.zalsarixGray1,
                        shape = smallCornerShape
                    ).clip(smallCornerShape)
                    .clickable(enabled = isEnable, onClick = { onClick() }),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_28),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Label on the left, value on the right, both in the same grey 14sp style; SpaceBetween puts any
 * spare width between them.
 */
@Composable
private fun LabeledValueRow(label: String, value: String, modifier: Modifier = Modifier) {
    // The row is built from a fresh Modifier, so the modifier parameter has no effect on it.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = label, color = paletteColor5, fontSize = 14.sp)
        Text(text = value, color = paletteColor5, fontSize = 14.sp)
    }
}

/**
 * Two info rows whose content depends only on hasRecipient. With a recipient they show the given
 * deadline and fee. Without one, the deadline row shows the no-recipient string and the fee row
 * shows the no-amount string.
 */
@Composable
private fun WithdrawDetails(deadline: String, fee: String, hasRecipient: Boolean, modifier: Modifier) {
    // Both placeholder strings are resolved up front so the row calls below can choose between
    // plain values.
    val noRecipient = stringResource(R.string.fiat_withdraw_no_recipient)
    val noAmount = stringResource(R.string.fiat_withdraw_no_amount)

    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LabeledValueRow(
            label = stringResource(R.string.fiat_withdraw_deadline_label),
            value = if (hasRecipient) deadline else noRecipient
        )
        LabeledValueRow(
            label = stringResource(R.string.fiat_withdraw_fee_label),
            value = if (hasRecipient) fee else noAmount
        )
    }
}

/**
 * Small tappable caption over value, used for the minimum and maximum shortcuts.
 */
@Composable
private fun LabelValueColumn(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 2dp clip comes before clickable so the ripple gets slightly rounded corners, and the
    // padding after it widens the touch area.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(2.dp))
                .clickable(onClick = { onClick() })
                .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = paletteColor5,
            fontSize = 12.sp
        )
        Text(
            text = value,
            color = paletteColor18,
            fontSize = 12.sp
        )
    }
}

/**
 * Shortcut row for the amount limits. Nothing is drawn when both limits are null, and each side
 * appears on its own. For example, minAmount "10" with maxAmount null shows one minimum column,
 * and tapping it calls onMinAmountValueClick.
 */
@Composable
private fun MinMaxAmountHints(
    minAmount: String?,
    maxAmount: String?,
    onMinAmountValueClick: () -> Unit,
    onMaxAmountValueClick: () -> Unit,
    modifier: Modifier
) {
    if ((minAmount != null) || (maxAmount != null)) {
        Row(
            modifier =
                modifier
                    .background(color = paletteColor6)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (minAmount != null) {
                LabelValueColumn(
                    label = stringResource(R.string.wallet_inner_transfer_send_minimum),
                    value = minAmount,
                    onClick = onMinAmountValueClick
                )
            }
            if (maxAmount != null) {
                LabelValueColumn(
                    label = stringResource(R.string.wallet_inner_transfer_send_maximum),
                    value = maxAmount,
                    onClick = onMaxAmountValueClick
                )
            }
        }
    }
}

/**
 * Entry composable; it needs ExperimentalMaterial3Api because the confirmation sheet uses
 * rememberModalBottomSheetState.
 */
@ExperimentalMaterial3Api
@Composable
internal fun FiatWalletWithdrawScreen(
    model: State<FiatWalletWithdrawModel>,
    onEvent: (FiatWalletWithdrawEvent) -> Unit
) {
    // Keeps the State instance from the first composition; reading its value below still
    // subscribes to each later model update.
    val modelState = remember { model }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(localCustomColorsPalette.current.zalsarixWhite),
        contentAlignment = Alignment.TopStart
    ) {
        // imePadding shrinks the column by the keyboard height, so together with the weighted
        // spacer the amount row stays just above the keyboard.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A spacer with status bar padding takes the height of the status bar inset and keeps
            // the toolbar below it.
            Spacer(modifier = Modifier.statusBarsPadding())

            toolbar(
                modifier = Modifier.fillMaxWidth(),
                title = { Text(stringResource(R.string.fiat_action_withdraw)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(FiatWalletWithdrawEvent.OnBackPressed) }) {
                        Icon(
                            painter = painterResource(R.drawable.vector_back),
                            contentDescription = null
                        )
                    }
                },
            )

            Spacer(Modifier.height(12.dp))

            // Tapping the recipient half of the card only raises OnSelectRecipientClick; the card
            // has no selection logic of its own.
            WalletAndRecipientCard(
                model = modelState.value,
                onClick = {
                    onEvent(FiatWalletWithdrawEvent.OnSelectRecipientClick)
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            // The deadline is a fixed resource string, while the fee comes from the model; both
            // are replaced by placeholders until a recipient is set.
            WithdrawDetails(
                deadline = stringResource(R.string.fiat_up_to_5_banking_days),
                fee = modelState.value.withdrawFee,
                hasRecipient = modelState.value.recipient != null,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            // Takes all spare height so the amount controls sit at the bottom of the screen.
            Spacer(Modifier.weight(1f))

            // The amount field and limit hints exist only after a recipient is chosen, so an
            // amount can't be entered or confirmed without one.
            if (modelState.value.recipient != null) {
                AmountInputField(
                    amount = modelState.value.amount,
                    currencyCode = modelState.value.currencyCode,
                    isEnable = modelState.value.isConfirmEnabled,
                    onValueChange = { text ->
                        onEvent(FiatWalletWithdrawEvent.OnAmountChange(text))
                    },
                    onClick = {
                        onEvent(FiatWalletWithdrawEvent.OnConfirmClick)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )

                MinMaxAmountHints(
                    minAmount = modelState.value.minAmount,
                    maxAmount = modelState.value.maxAmount,
                    onMinAmountValueClick = {
                        onEvent(FiatWalletWithdrawEvent.OnMinAmountClick)
                    },
                    onMaxAmountValueClick = {
                        onEvent(FiatWalletWithdrawEvent.OnMaxAmountClick)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Bottom inset spacer so the last controls clear the navigation bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }

    // Drawn outside the main Box and shown only while needToShowConfirmation is set; confirming or
    // dismissing the sheet is reported as an event, and the flag in the model decides whether the
    // sheet stays.
    if (modelState.value.needToShowConfirmation) {
        WithdrawBottomSheet(
            model = model.value,
            onConfirm = { onEvent(FiatWalletWithdrawEvent.OnWithdrawConfirmed) },
            onDismiss = { onEvent(FiatWalletWithdrawEvent.OnWithdrawConfirmationDismissed) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        )
    }

    // Keying the effect on the flag restarts it each time the flag changes. The check inside lets
    // only a change to true send OnWithdrawOrderSent: false to true sends it once, while true back
    // to false restarts the effect and sends nothing.
    val needToOpenSuccessScreen = modelState.value.needToOpenSuccessScreen
    LaunchedEffect(needToOpenSuccessScreen) {
        if (modelState.value.needToOpenSuccessScreen) {
            onEvent(FiatWalletWithdrawEvent.OnWithdrawOrderSent)
        }
    }

    (modelState.value.throwable)?.let {
        // Shown while the model holds a throwable; closing it sends OnErrorChange built with no
        // arguments, and the dialog stays as long as the model still has the throwable.
        ThrowableErrorDialog(
            throwable = it,
            onClose = { onEvent(FiatWalletWithdrawEvent.OnErrorChange()) }
        )
    }

    // Context used later both to reach the application-level FeatureContainer and to build the
    // two-factor intent.
    val context = LocalContext.current
    // The launcher is registered on every composition, not only when two-factor is needed, so its
    // registration stays stable and a result that arrives later still has a callback. Only
    // RESULT_OK with non-null data is handled; the PIN extra is read by key and passed on even
    // when it is null, since getStringExtra gives null for a missing key.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.let { onEvent(FiatWalletWithdrawEvent.OnConfirmWithTwoFa(it.getStringExtra("TWO_FA_PIN_FEATURE_RESULT"))) }
        }

    // The launched event is sent straight from composition rather than from an effect, so it is
    // sent again on each recomposition in which requiredTwoFaType is still non-null.
    modelState.value.requiredTwoFaType?.let { typeId ->
        onEvent(FiatWalletWithdrawEvent.OnConfirmWithTwoFaLaunched)
        // A constant key makes the effect run once for as long as this branch stays composed; if
        // requiredTwoFaType goes to null and later becomes non-null again, the block re-enters
        // composition and launches again.
        LaunchedEffect(null) {
            // The cast requires the Application to implement FeatureContainer; the intent is built
            // for the type id taken from the model.
            val intent =
                (context.applicationContext as FeatureContainer)
                    .getFeature(TwoFAFeatureApi::class.java)
                    .provideLauncher()
                    .createProtectionIntent(context = context, type = typeId)
            // Starts the protection activity; its outcome comes back through the launcher callback
            // registered above.
            launcher.launch(intent)
        }
    }
}
