/*
 * Renders the screen shown after an exchange order. It has a rounded card with the two coin icons
 * and an optional message, an expandable order-details section with a rate card, and a full-width
 * back-to-home button. All data and callbacks come in through the constructor, and the layout is
 * drawn by calling the instance with the padding it should respect. The class keeps no Compose
 * state of its own apart from the scroll position, so the details section opens or closes
 * according to the showHeaderBack value it was built with.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderWithDefaults
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * Each nullable asset and the message are optional: a null one just removes its icon, its text or
 * the rate card, and nothing fails.
 */
class SuccessOrderContent(
    private val onBackToHome: () -> Unit,
    private val showHeaderBack: Boolean,
    private val onHeaderBack: (Boolean) -> Unit,
    private val message: String?,
    private val fromAsset: ExchangeAsset?,
    private val toAsset: ExchangeAsset?,

    ) {

    /**
     * Called as a function from composable code, so an instance can be used like a composable
     * lambda; values is applied as padding to the outer column, which insets the whole layout.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {


        // The inner column takes weight 1f, so it fills the height the button below leaves and
        // scrolls within it. This keeps the back-to-home button pinned at the bottom instead of
        // scrolling away with the content.
        Column(
            modifier = Modifier
                .padding(values),
            verticalArrangement = Arrangement.Top
        ) {

            // Scrollable content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // Modifier order matters here: the padding before background insets the card 16dp
                // from the sides and 20dp from the top. The vertical padding after background
                // spaces the content inside the 24dp rounded card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .background(
                            paletteColor6,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(vertical = 20.dp)
                    , verticalArrangement = Arrangement.Top
                    , horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Coin icons
                    Box(
                        modifier = Modifier
                            .width(68.dp)
                            .height(40.dp)
                    ) {
                        // The 68dp box holds two 40dp icons, one at each end, so they overlap by
                        // 40 + 40 - 68 = 12dp. If only one asset is present, its icon still sits
                        // on its own side.
                        fromAsset?.let {
                            CoinIcon(
                                url = it.cryptoCurrency.coinFormat.code,
                                Modifier
                                    .size(40.dp)
                                    .align(Alignment.CenterStart)
                                    .clip(shape = CircleShape)
                            )
                        }
                        toAsset?.let {

                            CoinIcon(
                                url = it.cryptoCurrency.coinFormat.code,
                                Modifier
                                    .size(40.dp)
                                    .align(Alignment.CenterEnd)
                                    .clip(shape = CircleShape)
                            )
                        }
                    }

                    // Without a message, the card holds only the icons.
                    message?.let {

                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 8.dp),
                            color = paletteColor18,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // The section is expanded according to showHeaderBack, and toggles are passed to
                // onHeaderBack. Its body shows the rate card, always as a buy-crypto swap, only
                // when both assets are non-null, and is empty otherwise.
                ExpandableHeaderWithDefaults(
                    title = stringResource(R.string.exchange_order_details),
                    expanded = showHeaderBack,
                    onToggle = onHeaderBack,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    body = {
                        val asset1 = fromAsset
                        val asset2 = toAsset
                        if (asset1 != null && asset2 != null)
                            ExchangeRateCard(
                                modifier = Modifier
                                    .padding(
                                        horizontal = CommonTokens.paddingLG,
                                        vertical = CommonTokens.paddingMD
                                    ),
                                fromAsset = asset1,
                                toAsset = asset2,
                                swapFeatureType = SwapFeatureType.BUY_CRYPTO
                            )


                    },

                    )
            }
            // Back to Home button
            IconLabeledButton(
                text = stringResource(R.string.exchange_back_to_home),
                onClick = onBackToHome,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            )
        }
    }
}
