/*
 * Draws one tappable wallet card: the balance and name stacked on the left, and a coin image on a
 * gradient tile on the right. Tapping anywhere on the card calls onSelect with the wallet's code
 * and name.
 */
package io.zalsarix.feature.dashboard.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * onSelect gets two strings in a fixed order, first cryptoCode and then cryptoName, so callers
 * must not swap them.
 */
@Composable
fun DashboardFiatWalletRow(
    wallet: DashboardWalletModel,
    onSelect: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Offset.Infinite resolves to the bottom-right corner of the drawn area, so the gradient runs
    // from there to the top-left. It reaches zalsarixGray1 at 60% and holds that colour from there
    // on.
    val borderBrush = Brush.linearGradient(
        0.0f to paletteColor15,
        0.6f to localCustomColorsPalette.current.zalsarixGray1, start = Offset.Infinite, end = Offset.Zero
    )
    // The order of modifiers matters here. Clipping comes before clickable, so the press ripple
    // stays inside the rounded corners. Padding comes last, so it is inner spacing and the full
    // card, padding included, takes taps.
    val rowModifier = modifier
        .fillMaxWidth()
        .clip(largeCornerShape)
        .background(paletteColor6, largeCornerShape)
        .clickable { onSelect(wallet.cryptoCode, wallet.cryptoName) }
        .padding(16.dp)

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = rowModifier
    ) {
        // weight(1f) gives the column all width left after the fixed 64dp image and the 12dp end
        // gap, so long text wraps here instead of pushing the image out of the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = wallet.cryptoBalance,
                modifier = Modifier.withTestId("cryptoBalanceText"),
                color = paletteColor18,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // This top padding adds to the column's 4dp spacing, so the name sits 8dp below the
            // balance.
            Text(
                text = wallet.cryptoName,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTestId("cryptoPriceText"),
                color = paletteColor5,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // The size is fixed at 64 by 48 dp, and the gradient from borderBrush fills that area in
        // smallCornerShape behind the image.
        CoinImage(
            wallet.cryptoCode,
            modifier = Modifier
                .width(64.dp)
                .height(48.dp)
                .background(borderBrush, smallCornerShape)
        )
    }
}
