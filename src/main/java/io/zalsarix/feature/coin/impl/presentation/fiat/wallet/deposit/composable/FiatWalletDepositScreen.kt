/*
 * Renders the fiat deposit screen from a FiatWalletDepositModel held in a Compose State and
 * reports each user action in FiatWalletDepositScreen as a FiatWalletDepositEvent through onEvent,
 * keeping no screen state of its own. The list turns each item of paymentDetails into either a
 * copyable field or, for an intermediary bank, a selector row followed by the selected bank's
 * SWIFT and account fields. The QR sheet, bank selector sheet and error dialog appear purely from
 * model values, and their dismiss actions only go back through onEvent, so the event handler must
 * change the model for them to close.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.FiatWalletDepositModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.theme.cardBackground
import io.zalsarix.lib.design.system.presentation.theme.iconAccent
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderIconWithColors
import io.zalsarix.lib.design.system.presentation.theme.primaryText
import io.zalsarix.lib.design.system.presentation.theme.secondaryText
import io.zalsarix.lib.design.system.utils.CoinImageUtils

@Composable
fun FiatWalletDepositScreen(
    state: State<FiatWalletDepositModel>,
    onEvent: (FiatWalletDepositEvent) -> Unit
) {
    // Reading through the State delegate means each use of model reads state.value, so a new model
    // from the owner recomposes the parts that depend on it.
    val model by remember { state }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localCustomColorsPalette.current.screenBackground)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        titledTopAppBar(
            title = stringResource(com.casheron.R.string.fiat_action_deposit),
            onBackClick = { onEvent(FiatWalletDepositEvent.OnBackPressed) },
            actions = {
                IconButton(onClick = { onEvent(FiatWalletDepositEvent.OnShareClick) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_qr_28),
                        contentDescription = null,
                    )
                }
            },
        )

        // The outer Column takes the status bar inset and this list takes the navigation bar
        // inset, filling the height left under the app bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // itemsIndexed is needed because an IntermediaryBank item must know its own position
            // in paymentDetails: that index goes out with OnShowBankSelector and comes back as
            // bankSelectorIndex to find the bank list again.
            itemsIndexed(
                items = model.paymentDetails,
                itemContent = { index, item ->
                    when (item) {
                        is DepositListItem.SimpleField -> CopyableField(
                            modifier = Modifier,
                            value = item.value,
                            labelRes = item.labelRes,
                            onClick = { onEvent(FiatWalletDepositEvent.OnCopyRequisiteClick(item.value)) },
                        )

                        is DepositListItem.IntermediaryBank -> {
                            // selected is the bank currently chosen for this item; its name
                            // appears in the selector row and its details follow as separate
                            // copyable fields.
                            val selected = item.selected
                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                BankSelectorRow(
                                    bank = item,
                                    onClick = { onEvent(FiatWalletDepositEvent.OnShowBankSelector(index)) },
                                )
                                // SWIFT and account are each shown only when non-null, so a bank
                                // with neither shows just the selector row, and each copy click
                                // sends the exact value displayed.
                                selected.swift?.let { swift ->
                                    CopyableField(
                                        modifier = Modifier,
                                        value = swift,
                                        labelRes = com.casheron.R.string.fiat_deposit_field_swift,
                                        onClick = { onEvent(FiatWalletDepositEvent.OnCopyRequisiteClick(swift)) },
                                    )
                                }
                                selected.account?.let { account ->
                                    CopyableField(
                                        modifier = Modifier,
                                        value = account,
                                        labelRes = com.casheron.R.string.fiat_deposit_field_account,
                                        onClick = { onEvent(FiatWalletDepositEvent.OnCopyRequisiteClick(account)) },
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    // The sheet stays up while showQrDialog is true; onDismiss only reports DismissQrDialog and
    // does not hide anything by itself.
    if (model.showQrDialog) {
        FiatDepositQrBottomSheet(
            qrData = model.qrContent,
            onDismiss = { onEvent(FiatWalletDepositEvent.DismissQrDialog) },
        )
    }

    // The stored index is looked up again in the current list and must still point at an
    // IntermediaryBank; for example bankSelectorIndex 3 with a two-item list, or an index that now
    // holds a SimpleField, yields null banks and no sheet is shown.
    model.bankSelectorIndex?.let { index ->
        val banks = (model.paymentDetails.getOrNull(index) as? DepositListItem.IntermediaryBank)?.banks
        if (banks != null) {
            // The chosen bank is sent together with the list index so the handler can tell which
            // intermediary item to update.
            BankSelectorBottomSheet(
                banks = banks,
                onBankSelected = { onEvent(FiatWalletDepositEvent.OnIntermediaryBankSelected(index, it)) },
                onDismiss = { onEvent(FiatWalletDepositEvent.DismissBankSelector) },
            )
        }
    }

    // Any non-null throwable in the model shows the dialog; closing it sends OnErrorChange with no
    // argument.
    model.throwable?.let { throwable ->
        ThrowableErrorDialog(
            throwable = throwable,
            onClose = { onEvent(FiatWalletDepositEvent.OnErrorChange()) },
        )
    }
}

/**
 * Shows the intermediary bank label and the selected bank name with a chevron, in the same card
 * style as CopyableField, and reports taps through onClick so the caller decides what opening the
 * selector means.
 */
@Composable
private fun BankSelectorRow(
    bank: DepositListItem.IntermediaryBank,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes after the shaped background so the click ripple stays inside the rounded
    // corners, and padding comes last so the whole padded card is the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(cardBackground, cornerShape)
            .clip(cornerShape)
            // Selection is only offered when there is more than one bank to choose from
            .then(if (bank.banks.size > 1) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width left over after the chevron, so a long bank name
        // wraps instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(bank.labelRes),
                color = secondaryText,
                fontSize = 12.sp,
            )
            Text(
                text = bank.selected.name,
                color = primaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down_28),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = secondaryText,
        )
    }
}

/**
 * Shows a labelled value on a card; unlike BankSelectorRow, only the copy icon is clickable, so a
 * tap elsewhere on the card does nothing.
 */
@Composable
private fun CopyableField(
    value: String,
    labelRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(cardBackground, cornerShape)
            .clip(cornerShape)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted text column takes the remaining width, keeping the copy icon at the end
        // even for long values such as account numbers.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(labelRes),
                color = secondaryText,
                fontSize = 12.sp,
            )
            Text(
                text = value,
                color = primaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // Keeps at least 4dp between the text and the icon when the value fills its column.
        Spacer(Modifier.width(4.dp))
        // The icon is clipped to 8dp corners before clickable so its ripple is rounded, and the
        // clickable area is just the 24dp icon.
        Icon(
            painter = painterResource(R.drawable.ic_copy_28),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() },
            tint = iconAccent,
        )
    }
}

/**
 * Shows a coin image inside a 40dp circle next to its symbol and a subtitle, on the same card
 * style as the other rows.
 */
@Composable
private fun CoinInfoRow(
    symbol: String,
    imageCode: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(cardBackground, cornerShape)
            .clip(cornerShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        val isInspection = LocalInspectionMode.current
        // No image is loaded in preview/inspection mode
        val coinImageUrl = remember(imageCode, isInspection) {
            if (isInspection) {
                ""
            } else {
                CoinImageUtils.buildImageUrl(imageCode, "%s/static/img/thumb?file=%s_bw.png&w=%d")
            }
        }
        // The request is rebuilt only when the URL changes; context is not a key, so a different
        // context alone does not produce a new request.
        val imageRequest = remember(coinImageUrl) {
            ImageRequest.Builder(context).data(coinImageUrl).crossfade(true).build()
        }
        // The same painter serves as both the loading placeholder and the error image, so a failed
        // load looks the same as one still in progress.
        val placeholder = rememberVectorPainter(placeholderIconWithColors())

        // A 24dp image centred in a 40dp circle leaves 8dp of the circle's background on each
        // side.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(primaryText, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Fit,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = symbol,
                color = primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = subtitle,
                color = secondaryText,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Shared by all three row composables so their cards have matching 16dp corners, used both for the
 * background fill and for the clip.
 */
private val cornerShape = RoundedCornerShape(16.dp)
