/*
 * Builds the rows of a lazy transfer-confirmation list, plus a share icon for a top bar. Each
 * factory takes a MutableState and returns a composable lambda. The lambda reads the state's value
 * only when it composes, so assigning a new value recomposes that row without rebuilding the
 * lambda. The caller places the rows in order: source coin with its balance, recipient with the
 * transfer type, amount and fee, then the total. Every money figure goes through
 * CoinFormatUtils.format with the model's coinFormat, and the rows share a 28.dp side inset so
 * labels and values line up.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponent
import io.zalsarix.lib.design.system.presentation.theme.Black
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.TextPrimary
import io.zalsarix.lib.design.system.presentation.theme.coinPlaceholderVector
import io.zalsarix.lib.number.NumberUtils

/**
 * The height is read from the state at composition time, so assigning a new Dp to height.value
 * resizes the gap on the next recomposition.
 */
fun spacerItem(height: MutableState<Dp>): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height.value))
}

/**
 * Shows the sending side: a "From" label, then the coin icon beside the coin's formatted balance
 * and its name.
 */
fun transferFromItem(transfer: MutableState<ConfirmTransferModel>): @Composable LazyItemScope.() -> Unit = {
    // Label ("From")
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.transfer_confirmation_from),
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }

    // Coin icon with balance and coin name
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same coin placeholder vector is painted while the image loads and when the request
        // fails, so the 40.dp slot keeps its size and shows a generic coin.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(transfer.value.coinIconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            placeholder = rememberVectorPainter(coinPlaceholderVector()),
            error = rememberVectorPainter(coinPlaceholderVector()),
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(40.dp)
        )

        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            // This is the coin's balance, not the transfer amount, and it uses the same coinFormat
            // as every other figure here.
            Text(
                text = CoinFormatUtils.format(transfer.value.balance, transfer.value.coinFormat, true),
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = transfer.value.coinName,
                color = Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Mirrors the "From" block for the receiving side. The extra 8.dp top padding on the label
 * separates the two blocks.
 */
fun transferToItem(transfer: MutableState<ConfirmTransferModel>): @Composable LazyItemScope.() -> Unit = {
    // Label ("To")
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.transfer_confirmation_to),
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }

    // Wallet icon with recipient and transfer type
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The wallet icon is fixed and does not vary with the recipient; only its tint comes from
        // the theme palette.
        CircleIconBoxComponent(
            resId = R.drawable.ic_wallet_default_24,
            iconTintColor = localCustomColorsPalette.current.colorOnPrimary
        )

        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Text(
                text = transfer.value.recipient,
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // transferTypeResId must be a valid string resource id, because stringResource
            // resolves it during composition.
            Text(
                text = stringResource(transfer.value.transferTypeResId),
                color = Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Builds two label-to-value rows with SpaceBetween, so each label sits at the left edge and its
 * value at the right. The 16.dp top padding on the first row and 16.dp bottom padding on the
 * second frame the pair as one block.
 */
fun transferAmountAndFeeItem(transfer: MutableState<ConfirmTransferModel>): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.transfer_confirmation_amount),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = CoinFormatUtils.format(transfer.value.amount, transfer.value.coinFormat, true),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.transfer_confirmation_fee),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        // A zero fee shows the localized no-fee text instead of a formatted zero. For example, a
        // fee of 0 shows the no-fee string, while a fee of 0.25 is formatted with the coin's
        // format.
        val feeText = if (NumberUtils.isZero(transfer.value.fee)) {
            stringResource(R.string.transfer_confirmation_no_fee)
        } else {
            CoinFormatUtils.format(transfer.value.fee, transfer.value.coinFormat, true)
        }
        Text(
            text = feeText,
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Shows the total the sender pays. It computes amount plus fee at composition time and formats the
 * result, so it always matches the two figures above it. For example, an amount of 10 and a fee of
 * 0.5 give 10.5.
 */
fun transferResultItem(transfer: MutableState<ConfirmTransferModel>): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 12.dp, end = 28.dp)
    ) {
        Text(
            text = stringResource(R.string.transfer_confirmation_result),
            color = Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(top = 8.dp)
        )
        // Total: amount plus fee
        Text(
            text = CoinFormatUtils.format(
                transfer.value.amount.add(transfer.value.fee),
                transfer.value.coinFormat,
                true
            ),
            color = TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp)
        )
    }
}

/**
 * onShare.value is read when the icon composes, so storing a new callback in the state takes
 * effect on the next recomposition.
 */
fun shareAction(onShare: MutableState<() -> Unit>): @Composable RowScope.() -> Unit = {
    CircleIconBoxComponent(
        resId = R.drawable.ic_share,
        iconTintColor = localCustomColorsPalette.current.colorOnPrimary,
        onClick = onShare.value
    )
}
