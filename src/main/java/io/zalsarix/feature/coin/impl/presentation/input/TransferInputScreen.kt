/*
 * Renders the transfer input screen from a TransferInputModel held in Compose state, and reports
 * every user action through the single onEvent callback instead of changing the model here. The
 * top bar is always drawn; below it, the model picks a loading indicator, a retry error state,
 * nothing, or the full content. The content has a scrolling upper part (coin and recipient, fee
 * information, optional fee choice cards, a notice banner) and a pinned bottom panel (funds
 * warning, amount field, continue button, limits). The wallet selector, KYC, confirmation and
 * error dialogs, and navigation, are driven by nullable model fields. Their dismissals go back as
 * events, so the model decides when they disappear. Only the currency dialog uses a local flag.
 * feeOptionCard draws one selectable fee option and is used twice in the fee row.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.coin.impl.models.TransferInputData
import io.zalsarix.feature.coin.impl.models.TransferInputModel
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.format.api.CoinFormatUtils
import androidx.compose.ui.platform.LocalContext
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.ErrorState
import io.zalsarix.lib.common.presentation.compose.router.ComposeRouter
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.presentation.withTestTag
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.compose.SandwichComponent
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.compose.custom.AmountTextField
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRow
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningBannerNoAction
import io.zalsarix.lib.design.system.presentation.theme.Accent
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.SecondaryTextColor
import io.zalsarix.lib.entity.models.temp.FeeType
import io.zalsarix.lib.format.FiatFormat
import io.zalsarix.lib.core.di.FeatureContainer

import java.math.BigDecimal

/**
 * Render screen for transfer input.
 */
@ExperimentalMaterial3Api
@Composable
internal fun TransferInputScreen(
    state: State<TransferInputModel>,
    isOnline: State<Boolean>,
    onEvent: (TransferInputEvent) -> Unit,
    router: ComposeRouter
) {
    // The top bar's back click goes to the activity's back dispatcher; when no dispatcher owner is
    // provided the lookup is null and the click does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Reading through the delegate subscribes this composable to the state, so each new
    // TransferInputModel recomposes the screen; the State object captured on first composition is
    // the one read afterwards.
    val model by remember { state }

    // Screen-local flag shared with FiatCodeRowContent in the top bar; the currency dialog below
    // is shown while it is true and sets it back to false on dismiss, without going through
    // onEvent.
    val isDialogOpen: MutableState<Boolean> = remember { mutableStateOf(value = false) }

    // skipPartiallyExpanded = true lets the sheet move only between hidden and fully expanded. It
    // is created at screen level so the same sheet state survives recompositions, and it is handed
    // to TransferConfirmationDialog.
    val sheetState: SheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Links the amount field to the LaunchedEffect at the end of the content branch, which focuses
    // the field.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top
    ) {
        // The top bar sits outside the when, so its title, back button and fiat code action stay
        // visible in the loading, error and empty states too.
        titledTopAppBar(
            title = stringResource(R.string.common_send),
            onBackClick = { backDispatcher?.onBackPressed() },
            actions = {
                FiatCodeRowContent(state, isDialogOpen)
            }
        )

        // Branch order sets priority: loading hides everything else, and the full-screen error
        // appears only when there is no data. With both data and a throwable, the content is shown
        // and the error appears as a dialog further down.
        when {
            model.isLoading -> {
                progressContainer()
            }

            model.data == null && model.throwable != null -> {
                ErrorState(
                    { onEvent(TransferInputEvent.OnRepeatClick) },
                    Modifier
                )
            }

            // With neither data nor error, and not loading, only the top bar is drawn.
            model.data == null -> {
                // No data to show => nothing to do
            }

            else -> {
                // Earlier branches leave only non-null data here. requireNotNull is still needed
                // because model is a delegated value: each model.data read goes through the State,
                // so the compiler cannot smart-cast it.
                val data: TransferInputData = requireNotNull(value = model.data)
                val inputAmountState: InputAmountState = data.inputAmountState
                val balance: BigDecimal = data.balance
                val sandwichModel: SandwichModel = data.sandwichModel

                // Remembered with balance, inputAmountState and the fee as keys. The flag is re-read
                // from data only when one of those values changes, not on every new data instance.
                val isBalanceWarningVisible = remember(balance, inputAmountState, data.extraFee) {
                    mutableStateOf(data.isBalanceWarningVisible())
                }
                // Same keying as the warning flag: the button's enabled state follows data only
                // when balance, inputAmountState or the fee changes.
                val isContinueEnabled = remember(balance, inputAmountState, data.extraFee) {
                    mutableStateOf(data.isContinueEnabled())
                }

                // The upper column takes the remaining height through weight(1f) and scrolls. The
                // bottom panel keeps its natural height, so the amount field and button stay on
                // screen however long the upper content is.
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The top half of the sandwich is the coin selector and the bottom half
                        // the recipient selector; both only emit chevron events.
                        SandwichComponent(
                            model = sandwichModel,
                            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                            onTopClick = { onEvent(TransferInputEvent.OnCoinChevronClick) },
                            onBottomClick = { onEvent(TransferInputEvent.OnRecipientChevronClick) }
                        )

                        // External transfers get a plain 20dp gap here. Any other type shows a
                        // fixed fee row whose value is the no-fee text.
                        if (model.transferType == TransferType.EXTERNAL) {
                            Spacer(modifier = Modifier.height(height = 20.dp))
                        } else {
                            Row(
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.send_commission_fee),
                                    modifier = Modifier,
                                    color = localTextColorsPalette.current.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                                Text(
                                    text = stringResource(R.string.send_no_fee),
                                    modifier = Modifier,
                                    color = localTextColorsPalette.current.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.send_transfer_type),
                                modifier = Modifier,
                                color = localTextColorsPalette.current.primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )

                            // Used as an expression, this when has no else branch, so it must
                            // cover every TransferType. Adding a new value fails compilation here
                            // until it maps to a string.
                            Text(
                                text = stringResource(
                                    id = when (model.transferType) {
                                        TransferType.INTERNAL -> R.string.transfer_confirmation_inner
                                        TransferType.EXTERNAL -> R.string.transfer_confirmation_outer
                                    }
                                ),
                                modifier = Modifier,
                                color = localTextColorsPalette.current.primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        // Read once into a local so the null check below lets the compiler treat
                        // it as non-null inside the block.
                        val extraFee = data.extraFee

                        // Fee choice cards appear only when the data carries extraFee. Without it
                        // there are no cards, and the confirmation dialog receives a zero fee.
                        if (extraFee != null) {
                            // The four formatted strings are remembered with the fee object as the
                            // key. A new optimalFee or priorityFee reformats them, but a change of
                            // data.coinFormat or data.fiatCode alone keeps the previous text.
                            val optimalCoinAmount = remember(extraFee.optimalFee) {
                                mutableStateOf(
                                    CoinFormatUtils.formatWithDisplayCode(
                                        extraFee.optimalFee.coinFeeAmount,
                                        data.coinFormat,
                                        false
                                    )
                                )
                            }
                            val optimalFiatAmount = remember(extraFee.optimalFee) {
                                mutableStateOf(
                                    FiatFormat.formatFiat(
                                        data.fiatCode,
                                        extraFee.optimalFee.fiatFeeAmount
                                    )
                                )
                            }
                            val priorityCoinAmount = remember(extraFee.priorityFee) {
                                mutableStateOf(
                                    CoinFormatUtils.formatWithDisplayCode(
                                        extraFee.priorityFee.coinFeeAmount,
                                        data.coinFormat,
                                        false
                                    )
                                )
                            }
                            val priorityFiatAmount = remember(extraFee.priorityFee) {
                                mutableStateOf(
                                    FiatFormat.formatFiat(
                                        data.fiatCode,
                                        extraFee.priorityFee.fiatFeeAmount
                                    )
                                )
                            }

                            // Header above the two fee cards, spaced 20dp below the transfer type
                            // row.
                            HeaderRowLabel(
                                title = stringResource(R.string.outer_transfer_fee),
                                modifier = Modifier.padding(top = 20.dp)
                            )
                            // Both cards get weight 1, so after the 16dp spacer they split the
                            // remaining width equally; on a 360dp-wide row inside 16dp side
                            // padding that is (328 − 16) / 2 = 156dp each.
                            Row(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The card whose type equals extraFee.feeType is drawn as
                                // selected. A tap only sends OnFeeTypeChanged, so the highlight
                                // moves when the model returns data with the new feeType.
                                feeOptionCard(
                                    title = stringResource(R.string.outer_transfer_fee_type_optimal),
                                    coinAmount = optimalCoinAmount.value,
                                    fiatAmount = optimalFiatAmount.value,
                                    selected = extraFee.feeType == FeeType.OPTIMAL,
                                    onClick = { onEvent(TransferInputEvent.OnFeeTypeChanged(feeType = FeeType.OPTIMAL)) },
                                    modifier = Modifier.weight(weight = 1F)
                                )
                                Spacer(modifier = Modifier.width(width = 16.dp))
                                feeOptionCard(
                                    title = stringResource(R.string.outer_transfer_fee_type_priority),
                                    coinAmount = priorityCoinAmount.value,
                                    fiatAmount = priorityFiatAmount.value,
                                    selected = extraFee.feeType == FeeType.PRIORITY,
                                    onClick = { onEvent(TransferInputEvent.OnFeeTypeChanged(feeType = FeeType.PRIORITY)) },
                                    modifier = Modifier.weight(weight = 1F)
                                )
                            }
                        }

                        // Shown unconditionally, for internal and external transfers alike; the
                        // test tag lets UI tests find it.
                        WarningBannerNoAction(
                            modifier = Modifier
                                .withTestTag("topWarning")
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                            title = stringResource(R.string.common_attention_sign),
                            message = stringResource(R.string.wallet_outer_transfer_description)
                        )
                    }

                    // The bottom panel fills the width with the panel background, and
                    // navigationBarsPadding keeps its controls above the system navigation bar.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(localCustomColorsPalette.current.panelBackground)
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.Top
                    ) {

                        // Reads the remembered flag from above, so the warning appears or
                        // disappears only after balance, the amount state or the fee changes.
                        if (isBalanceWarningVisible.value) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(vertical = 8.dp)
                                    .background(
                                        color = localCustomColorsPalette.current.warningBackground,
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(4.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.error_wallet_insufficient_funds),
                                    modifier = Modifier,
                                    color = localCustomColorsPalette.current.statusViewNegative,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }

                        // The amount field takes all width left over after the continue button,
                        // through weight(1F).
                        Row(
                            modifier = Modifier
                                .background(localCustomColorsPalette.current.panelBackground)
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The field is given inputAmountState from data. Edits leave as
                            // OnInputAmountStateChanged events rather than being stored here, so
                            // the value shown follows the model.
                            AmountTextField(
                                state = inputAmountState,
                                modifier = Modifier
                                    .weight(weight = 1F),
                                onValueChange = { value -> onEvent(TransferInputEvent.OnInputAmountStateChanged(value)) },
                                focusRequester = focusRequester
                            )
                            // Enabled from the remembered flag, which is re-read under the same
                            // keys as the funds warning.
                            ButtonComponent(stringResource(R.string.common_continue),
                                onClick = { onEvent(TransferInputEvent.OnContinueClick) },
                                modifier = Modifier
                                    .padding(start = 16.dp),
                                enabled = isContinueEnabled.value
                            )
                        }
                        // The first limit shows data.minLimit and the second data.maxLimit.
                        // Tapping them sends OnSendMinimumClick and OnSendAllClick respectively.
                        LimitsRow(
                            limit = data.minLimit,
                            secondLimit = data.maxLimit,
                            modifier = Modifier.fillMaxWidth(),
                            onFirstClick = { onEvent(TransferInputEvent.OnSendMinimumClick) },
                            onSecondClick = { onEvent(TransferInputEvent.OnSendAllClick) },
                            clickable = true
                        )
                    }
                }

                // This sits inside the content branch, so the currency dialog is not drawn while
                // loading or in the error or empty states, even if the flag is true.
                if (isDialogOpen.value) {
                    // The launcher is looked up on each recomposition while the dialog is open.
                    // The cast throws ClassCastException if the application is not the app's
                    // FeatureContainer.
                    val launcher = (LocalContext.current.applicationContext as FeatureContainer)
                        .getFeature(CurrencyFeatureApi::class.java)
                        .launcher
                    // Currency errors are forwarded as OnErrorChange carrying the result.
                    // Dismissing only clears the local flag.
                    launcher.CurrencyDialog(
                        destiny = CurrencyDestiny.CLASSIC,
                        onDismiss = { isDialogOpen.value = false },
                        onError = { result -> onEvent(TransferInputEvent.OnErrorChange(result)) }
                    )
                }

                // Shown while the model holds a wallet selector model. Both selection and
                // dismissal are events, so the dialog stays until the model clears that field.
                model.walletSelectorModel?.let { walletSelectorModel ->
                    TransferWalletSelectorDialog(
                        model = walletSelectorModel,
                        onSelect = { result -> onEvent(TransferInputEvent.OnWalletChanged(result)) },
                        onDismiss = { onEvent(TransferInputEvent.DismissWalletListDialog) }
                    )
                }

                // Plain dismissal sends DismissKycDialog with no argument. An error from the KYC
                // flow sends DismissKycDialog carrying the KYC event.
                model.kycStatus?.let { kycStatus ->
                    showKycDialog(
                        status = kycStatus,
                        onDismiss = { onEvent(TransferInputEvent.DismissKycDialog()) },
                        onError = { kycEvent -> onEvent(TransferInputEvent.DismissKycDialog(kycEvent)) }
                    )
                }

                // Any non-null transferConfirmation shows the sheet, and a value of true disables
                // it through enabled = !transferConfirmation. The fee passed in is the coin amount
                // of the selected option: with feeType PRIORITY it is priorityFee.coinFeeAmount;
                // without extraFee it is BigDecimal.ZERO. Accepting sends Transfer(null).
                model.transferConfirmation?.let { transferConfirmation ->
                    TransferConfirmationDialog(
                        type = model.transferType,
                        coinFormat = data.coinFormat,
                        recipient = data.recipient,
                        amount = data.coinAmount,
                        fee = data.extraFee?.let { if (it.feeType == FeeType.OPTIMAL) it.optimalFee else it.priorityFee }?.coinFeeAmount ?: BigDecimal.ZERO,
                        sourceAmount = data.balance,
                        enabled = !transferConfirmation,
                        onAccept = { onEvent(TransferInputEvent.Transfer(null)) },
                        onDismiss = {
                            onEvent(TransferInputEvent.DismissConfirmationDialog)
                        },
                        sheetState = sheetState
                    )
                }

                // Reached only when data exists, because the full-screen error branch handles
                // throwable without data. Closing sends OnErrorChange with no argument.
                model.throwable?.let { error ->
                    ThrowableErrorDialog(
                        throwable = error,
                        onClose = { onEvent(TransferInputEvent.OnErrorChange()) }
                    )
                }

                // Navigation happens during composition and is followed at once by ClearRoute.
                // Until the model drops the route, any recomposition that still sees it calls
                // navigate again. requireNotNull is needed for the same delegated-read reason as
                // data above.
                if (model.route != null) {
                    router.navigate(requireNotNull(value = model.route))
                    onEvent(TransferInputEvent.ClearRoute)
                }

                // Keyed on Unit, this runs once each time the content branch enters composition.
                // If the screen goes back to loading and then returns to content, the effect
                // restarts and focuses the amount field again.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/**
 * A selected card gets a 1dp accent border with no fill; an unselected card gets the card
 * background fill with no border. The caller's modifier, such as a weight, is applied first. clip
 * then keeps the click ripple inside the rounded corners. Because clickable comes before padding,
 * the whole card, padding included, responds to taps.
 */
@Composable
public fun feeOptionCard(
    title: String,
    coinAmount: String,
    fiatAmount: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {

    // One shape is shared by the border or background and by the clip, so the drawn outline and
    // the clipped click area line up.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = (
            if (selected) {
                modifier.border(
                    width = 1.dp,
                    color = Accent,
                    shape = shape
                )
            } else {
                modifier.background(color = localCustomColorsPalette.current.cardBackground, shape = shape)
            }
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Title line in the secondary color, above the two amounts.
        Text(
            text = title,
            modifier = Modifier,
            color = SecondaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        // The coin amount is the most prominent line: 16sp bold in the primary text color.
        Text(
            text = coinAmount,
            modifier = Modifier.padding(top = 8.dp, start = 0.dp, end = 0.dp),
            color = localTextColorsPalette.current.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The fiat equivalent sits 4dp below the coin amount, in the secondary color and smaller
        // type.
        Text(
            text = fiatAmount,
            modifier = Modifier.padding(top = 4.dp, start = 0.dp, end = 0.dp),
            color = SecondaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
