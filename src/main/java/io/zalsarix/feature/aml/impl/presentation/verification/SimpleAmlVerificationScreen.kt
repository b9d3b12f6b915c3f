/*
 * Builds the verification screen as a full-size Material 3 scaffold. The top bar, body and bottom
 * bar all get the same model or onEvent callback, so user actions go back out through onEvent
 * instead of being handled here. WalletItem draws one wallet as a rounded card with its coin
 * image, balance and a fixed hint line. The card responds to taps only when a handler is given and
 * clicks are allowed.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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

import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel
import io.zalsarix.feature.aml.impl.models.WalletShortData
import io.zalsarix.lib.design.system.presentation.compose.custom.CoinImage
import io.zalsarix.lib.design.system.presentation.theme.IconHistoryChevronDown
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor14
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4

/**
 * The snackbar flag stays wrapped in State and is not read in this function, so a change to it
 * does not make this function recompose; only code that reads it does.
 */
@Composable
@ExperimentalMaterial3Api
fun SimpleAmlVerificationScreen(
    model:SimpleAmlVerificationModel,
    isSnackVisible: State<Boolean>,
    onEvent: (SimpleAmlVerificationEvent) -> Unit
) {
    // LocalActivity.current is null when no Activity hosts the composition, and the !! below then
    // throws, so this screen must run inside an Activity.
    val activity = LocalActivity.current
    // The body gets the scaffold's padding values, so its content can stay clear of the top and
    // bottom bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { paddingValues ->
            SimpleAmlVerificationContent(model, onEvent, activity!!)(paddingValues)
        },
        topBar = {
            topBarContent(
                isSnackVisible,
                onEvent
            )
        },
        bottomBar = {
            bottomBarContent(
                model,
                onEvent
            )
        }
    )
}

/**
 * A tap needs both isClickable and a non-null onClick, but the chevron depends on onClick alone.
 * For example, isClickable = false with a handler shows the chevron but ignores taps.
 */
@Composable
internal fun WalletItem(
    wallet: WalletShortData,
    onClick: (() -> Unit)?,
    isClickable: Boolean,
    modifier: Modifier
) {
    // One shape serves both background and clip, so the fill and the clipped tap ripple share the
    // same corners.
    val shape = RoundedCornerShape(16.dp)
    val clickModifier =
        if (isClickable && onClick != null) Modifier.clickable(onClick = onClick) else Modifier

    // Modifier order matters here. The first two paddings sit outside the background and act as
    // margins. Clipping before clickable keeps the ripple inside the rounded corners. The final
    // 16.dp pads the content inside the tappable area.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .background(
                localCustomColorsPalette.current.mainColor2,
                shape
            )
            .clip(shape)
            .then(clickModifier)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoinImage(wallet.cryptoCode, wallet.coinColor)

        // weight(1f) gives the text column all space left after the coin image and the optional
        // chevron, which pushes the chevron to the row's end.
        Column(
            modifier = Modifier.padding(start = 12.dp).weight(1f)
        ) {
            Text(
                text = wallet.balance,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = localTextColorsPalette.current.primary,
            )
            // The hint comes from a fixed string resource, so every wallet card shows the same
            // second line.
            Text(
                text = stringResource(R.string.aml_payment_wallet_hint),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = paletteColor4,
                modifier = Modifier.padding(top = 4.dp),
            )
        }

        // The chevron appears whenever a handler exists, even if clicks are disabled.
        if (onClick != null) {
            IconHistoryChevronDown(
                color = paletteColor14,
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }
}
