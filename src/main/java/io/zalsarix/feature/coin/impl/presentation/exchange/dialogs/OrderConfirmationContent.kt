@file:JvmName("OrderConfirmationDialogFragmentRestyleKt")

package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.lib.design.system.dialog.DragHandle
import io.zalsarix.lib.design.system.presentation.buildThumbnailUrl
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningBannerNoAction
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

@Composable
fun OrderConfirmationContent(
    order: NewOrder,
    onAccept: () -> Unit
) {

    // Full width on a white background with bottom padding; every child is centred horizontally,
    // while the labels and rows fill the width themselves.
    Column(modifier = Modifier
        .background(localCustomColorsPalette.current.zalsarixWhite, RectangleShape)
        .fillMaxWidth()
        .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DragHandle()
        HeaderRowLabel(
            title = stringResource(R.string.exchange_confirmation_title),
            modifier = Modifier.fillMaxWidth()
        )
        // Two padding modifiers stack, so the label gets 16 dp on top plus 8 dp vertical padding,
        // which makes 24 dp above it and 8 dp below it.
        Text(
            text = stringResource(R.string.exchange_i_give),
            color = paletteColor5,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 28.dp, vertical = 8.dp)
        )
        // Shows the amount and the coin being sold.
        ExchangeAssetRow(
            exchangeAsset = order.fromExchangeAsset
        )

        Text(
            text = stringResource(R.string.exchange_i_get),
            color = paletteColor5,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 28.dp, vertical = 8.dp)
        )

        // Shows the amount and the coin being received.
        ExchangeAssetRow(
            exchangeAsset = order.toExchangeAsset
        )

        // The button calls onAccept and does nothing else, so closing the sheet is left to the
        // caller.
        ButtonComponent(
            text = stringResource(R.string.common_accept),
            onClick = {
                onAccept.invoke()

            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 20.dp)
        )

        // The warning sits below the button and has no action of its own.
        WarningBannerNoAction(
            title = stringResource(R.string.exchange_warning_title),
            message = stringResource(R.string.exchange_warning_message),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),

        )
    }
}

/**
 * One asset as a row of a 40 dp round coin thumbnail followed by the amount and the coin name; the
 * padding is added after any modifier the caller passes.
 */
@Composable
fun ExchangeAssetRow(
    exchangeAsset: ExchangeAsset,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The image URL is built from the coin code alone, and crossfade blends the image in as it
        // loads.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(buildThumbnailUrl(exchangeAsset.cryptoCurrency.coinFormat.code ))
            .crossfade(true)
            .build()

        // The same placeholder vector is used while loading and on error, so an unknown coin still
        // shows an icon.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = rememberVectorPainter(placeholderIcon()),
            error = rememberVectorPainter(placeholderIcon()),
            contentScale = ContentScale.Fit
        )


        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            // The amount string is shown as is, without any formatting here.
            Text(
                text = exchangeAsset.coinAmount,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = exchangeAsset.cryptoCurrency.coinFormat.name,
                color = paletteColor5,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
