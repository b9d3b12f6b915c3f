/*
 * Renders the AML address verification screen as a composable function object that receives the
 * scaffold padding. It chooses one of three layouts from the model: a progress indicator while
 * loading, a full-screen error with retry when an error exists but no price is known yet, or the
 * form. The form sends address edits, wallet picks and coin picks upward through onEvent as
 * SimpleAmlVerificationEvent values. The only local state is whether the wallet dialog is open. An
 * error that arrives after a price is known appears as a dialog over the form rather than
 * replacing it.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogSheet
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.compose.TextFieldWithTransformation
import io.zalsarix.lib.design.system.presentation.compose.NotificationItem
import io.zalsarix.lib.design.system.presentation.compose.neutralButtonColors
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import kotlinx.collections.immutable.toImmutableList

/**
 * Implements the composable (PaddingValues) -> Unit function type, so an instance can be passed
 * directly as a content slot that receives padding; every displayed value is read from model on
 * each composition.
 */
@Suppress("ModifierMissing", "LongMethod", "CyclomaticComplexMethod")
internal class SimpleAmlVerificationContent(
    private val model: SimpleAmlVerificationModel,
    private val onEvent: (SimpleAmlVerificationEvent) -> Unit,
    private val activity: Activity,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun invoke(paddingValues: PaddingValues) {
        // Dialog visibility is kept only in composition, not in the model, so it returns to false
        // whenever this content leaves composition.
        var isShowWalletDialog by remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val context = LocalContext.current
        // Remembered so the pattern is compiled once instead of on every recomposition; the dollar
        // sign is escaped because of Kotlin string templates.
        val regex = remember { Regex("[;/?:@&=+\$,]") }
        when {
            model.isLoading -> progressContainer(paddingValues)

            // The full-screen error is used only while price is empty; for example, a throwable
            // with price "" lands here, while a throwable with a loaded price shows the form plus
            // the error dialog further down.
            model.throwable != null && model.price.isEmpty() -> ThrowableErrorContent(
                throwable = model.throwable,
                onClose = { onEvent(SimpleAmlVerificationEvent.OnRepeatClick) },
            )

            else -> Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // For example, typing "ab/c?d" sends "abcd" as the new address, so the model never
                // holds the stripped characters.
                TextFieldWithTransformation(
                    text = model.address,
                    onValueChange = { address ->
                        // Reserved URI characters are stripped from the typed address
                        onEvent(SimpleAmlVerificationEvent.OnAddressChanged(address = address.replace(regex, "")))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp),
                    testTag = "amlAddressInput",
                    enabled = model.isWidgetsEnabled,
                    focusRequester = focusRequester,
                    label = stringResource(id = R.string.aml_verification_address_input_hint),
                )
                // Only the part below the address field scrolls; the field itself stays fixed at
                // the top.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The wallet item appears only when wallet data exists.
                    model.walletShortData?.let { walletShortData ->
                        WalletItem(
                            wallet = walletShortData,
                            onClick = if (model.walletList.list.isNotEmpty()) {
                                { isShowWalletDialog = true }
                            } else {
                                // With an empty wallet list no click handler is passed, so there
                                // is nothing to open the selector; isClickable separately follows
                                // isWidgetsEnabled.
                                null
                            },
                            isClickable = model.isWidgetsEnabled,
                            modifier = Modifier,
                        )
                    }
                    // This check and the one before the deposit button read the same field, so the
                    // no-funds message and the P2P deposit button always appear together.
                    if (model.walletShortData == null) {
                        NotificationItem(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, top = 20.dp),
                            text = stringResource(R.string.aml_no_funds_message),
                            iconRes = R.drawable.ic_remove_28,
                        )
                    }
                    // The price row is shown in every form state, even when no wallet is present.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp, vertical = 11.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        Text(
                            text = stringResource(R.string.aml_verification_price_title),
                            color = paletteColor4,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = model.price,
                            color = paletteColor4,
                            modifier = Modifier.withTestId(id = "amlCheckPriceText"),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    if (model.walletShortData == null) {
                        // The click runs a DeeplinkAction built from the activity directly,
                        // without going through onEvent.
                        IconLabeledButton(
                            text = stringResource(R.string.aml_deposit_via_p2p),
                            onClick = {
                                DeeplinkAction(activity, 1).invoke()
                            },
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                                .fillMaxWidth(),
                            colors = neutralButtonColors(),
                        )
                    }
                }
                // Picking a wallet sends only its code; the flag is cleared only by onDismiss, so
                // the dialog's own dismissal decides when it closes.
                if (isShowWalletDialog) {
                    AmlWalletSelectorDialog(
                        list = model.walletList,
                        onSelect = { wallet ->
                            onEvent(
                                SimpleAmlVerificationEvent.OnWalletChanged(
                                    coinCode = wallet,
                                ),
                            )
                        },
                        onDismiss = { isShowWalletDialog = false },
                    )
                }
                if (model.walletShortData != null) {
                    // Keyed to Unit, the effect runs once each time this branch enters
                    // composition, so focus moves to the address field when wallet data first
                    // appears, not on every recomposition.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }
                // Closing sends OnErrorChange, which clears throwable in state and so removes this
                // dialog.
                model.throwable?.let {
                    ThrowableErrorDialog(
                        throwable = model.throwable,
                        onClose = { onEvent(SimpleAmlVerificationEvent.OnErrorChange()) },
                    )
                }
                // A non-null coin list opens the sheet; picking sends the chosen code, and
                // dismissing asks for the list to be cleared, which closes the sheet.
                model.singleCoinList?.let {
                    SingleCoinDialogSheet(
                        list = it.toImmutableList(),
                        onSelect = {
                            onEvent(
                                SimpleAmlVerificationEvent.OnCryptoSpecified(
                                    code = it.code,
                                ),
                            )
                        },
                        onDismiss = {
                            onEvent(
                                SimpleAmlVerificationEvent.OnCryptoSpecifyDismissRequested,
                            )
                        },
                    )
                }
            }
        }
    }
}
