/*
 * Draws one wallet entry for the dashboard list: a rounded, clickable row with three stacked
 * balance and price texts on the left and a coin thumbnail on the right. A matching shimmer
 * placeholder copies the same outer shape, padding and image slot size, so swapping it for the
 * real row does not shift the layout. CoinImage is shared by the real row and builds its image
 * request once per coin code, using one vector icon for both the loading and the error state.
 */
package io.zalsarix.feature.dashboard.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor1
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.placeholderIconWithColors
import io.zalsarix.lib.design.system.utils.CoinImageUtils

/**
 * The large shape is used for the outer row, and the small one for the 64x48 image slot, in both
 * the real and the placeholder row.
 */
val largeCornerShape = RoundedCornerShape(24.dp)
val smallCornerShape = RoundedCornerShape(16.dp)

@Composable
fun WalletRow(
    model: DashboardWalletModel,
    onSelect: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Infinite start coordinates resolve to the far corner of the drawn area, so the gradient runs
    // from the bottom-right (paletteColor15) to the top-left, reaching gray1 at 60% of the way and
    // staying gray1 from there on.
    val gradient = Brush.linearGradient(
        0f to paletteColor15,
        0.6f to localCustomColorsPalette.current.gray1,
        start = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        end = Offset(0f, 0f)
    )
    // Clip comes before clickable so the press ripple keeps the rounded corners; padding comes
    // after clickable so the padded border also takes taps. onSelect receives the code first, then
    // the name.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(largeCornerShape)
            .background(paletteColor6, largeCornerShape)
            .clickable(onClick = { onSelect(model.cryptoCode, model.cryptoName) })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes whatever width the fixed 64dp image leaves, for example a
        // 360dp row gives 360 - 32 padding - 64 = 264dp, of which 252dp is left for text after the
        // 12dp end padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.cryptoBalance,
                modifier = Modifier.withTestId("cryptoBalanceText"),
                color = paletteColor5,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = model.fiatBalance,
                modifier = Modifier.withTestId("fiatBalanceText"),
                color = paletteColor18,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                text = model.cryptoPrice,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTestId("cryptoPriceText"),
                color = paletteColor5,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The gradient is drawn only behind the image slot, not behind the whole row.
        CoinImage(
            model.cryptoCode, Modifier
                .width(64.dp)
                .height(48.dp)
                .background(gradient, smallCornerShape)
        )
    }
}

/**
 * Mirrors WalletRow's outer padding, weighted column and 64x48 image box, but is not clickable and
 * shows fixed-width bars instead of text.
 */
@Composable
fun WalletRowPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(paletteColor6, largeCornerShape)
            .padding(16.dp)
            .shimmer(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Texto de balances
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The two balance bars sit 4dp apart, like the two balance texts; the outer 8dp gap
            // matches the real row's 4dp spacing plus the price text's 4dp top padding.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Box(
                    modifier = Modifier
                        .width(140.dp)
                        .height(16.dp)
                        .background(paletteColor1, RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(12.dp)
                        .background(paletteColor1, RoundedCornerShape(4.dp))
                )
            }

            Box(
                modifier = Modifier
                    .width(160.dp)
                    .height(12.dp)
                    .background(paletteColor1, RoundedCornerShape(4.dp))
            )
        }

        // Imagen del coin
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(48.dp)
                .background(paletteColor1, smallCornerShape)
        )
    }
}

/**
 * The caller's modifier sizes and paints the slot, while the image itself is always 24dp and
 * centered inside it.
 */
@Composable
fun CoinImage(cryptoCode: String, modifier: Modifier) {
    val context = LocalContext.current
    // True when the composable is rendered by a design-time preview rather than on a device.
    val isPreview = LocalInspectionMode.current

    // No image URL is resolved in preview/inspection mode
    val data = remember(cryptoCode, isPreview) {
        // The URL is built by CoinImageUtils from the coin code and this format template; remember
        // keys on both inputs, so a new code rebuilds it.
        if (isPreview) "" else CoinImageUtils.buildImageUrl(cryptoCode, "%s/static/img/thumb?file=%s_bw.png&w=%d")
    }

    // Keyed on the URL only, so recompositions with the same coin reuse one request instead of
    // restarting the load and crossfade.
    val request = remember(data) {
        ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build()
    }

    // The same painter serves as placeholder and error image, so a failed load looks identical to
    // one still in progress.
    val placeholderPainter = rememberVectorPainter(placeholderIconWithColors(Color.Transparent, Color.White))

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AsyncImage(
            model = request,
            contentDescription = null,
            placeholder = placeholderPainter,
            error = placeholderPainter,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(24.dp),
        )
    }
}
