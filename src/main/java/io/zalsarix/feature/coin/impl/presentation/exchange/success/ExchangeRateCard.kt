/*
 * Shows a swap summary card with two lines: what was given and what was received, each taken from
 * an ExchangeAsset's coinAmount. Each line is a full-width row with the label on the left and the
 * amount on the right. CommonTokens supplies the 8dp gap between lines.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5

/** The kind of swap a summary describes. */
enum class SwapFeatureType { BUY_CRYPTO }

/** Spacing of the swap summaries. */
object CommonTokens {
    /**
     * Builds Dp values directly from floats: 16 and 8 density-independent pixels.
     */
    val paddingLG = androidx.compose.ui.unit.Dp(16f)
    val paddingMD = androidx.compose.ui.unit.Dp(8f)
}

/** What the swap took and what it gave, one line each. */
@Composable
fun ExchangeRateCard(
    modifier: Modifier,
    fromAsset: ExchangeAsset,
    toAsset: ExchangeAsset,
    swapFeatureType: SwapFeatureType,
) {
    // Lines are stacked with an 8dp (paddingMD) gap; the card's outer spacing comes from the
    // caller's modifier.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(CommonTokens.paddingMD)) {
        AmountLine(stringResource(R.string.exchange_i_give), fromAsset.coinAmount)
        AmountLine(stringResource(R.string.exchange_i_get), toAsset.coinAmount)
    }
}

/**
 * One label-and-amount row; both texts are 14sp and use different palette colours.
 */
@Composable
private fun AmountLine(label: String, amount: String) {
    // SpaceBetween across the full width pins the label to the left edge and the amount to the
    // right.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = paletteColor5, fontSize = 14.sp)
        Text(text = amount, color = paletteColor18, fontSize = 14.sp)
    }
}
