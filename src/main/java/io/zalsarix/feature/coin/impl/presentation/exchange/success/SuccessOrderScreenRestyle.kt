/*
 * Renders the screen shown after an exchange order succeeds. SuccessOrderRoute reads the order's
 * assets and amount from SuccessOrderViewModel's LiveData and keeps a back-button flag in
 * composition state. It passes both down to SuccessOrderScaffold, which puts SuccessOrderContent
 * under a titled top bar. Flag changes come back up through onBackBtnChanged, so the state stays
 * in the route. SuccessOrderRow and CoinIcon draw the received coin as an icon loaded with Coil,
 * its amount and its name.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.AsyncImage
import androidx.compose.ui.res.stringResource
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import coil.request.ImageRequest
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.design.system.presentation.buildThumbnailUrl
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

// Row with the coin icon, the received amount and the coin name.
@Composable
internal fun SuccessOrderRow(
    toAsset: ExchangeAsset,
    modifier: Modifier = Modifier,
) {
    // The modifier from the caller comes first, so its settings apply before the full width and
    // the 16dp by 8dp padding added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The coin's code is passed as url, and CoinIcon turns it into the image address with
        // buildThumbnailUrl. The icon is 40dp and clipped to a circle.
        CoinIcon(
            url = toAsset.cryptoCurrency.coinFormat.code,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
        )
        // Starts 12dp from the icon and puts the amount above the coin name.
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = toAsset.coinAmount,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = localTextColorsPalette.current.primary,
            )
            // The name is smaller and uses the secondary text colour, with a 4dp gap below the
            // amount.
            Text(
                text = toAsset.cryptoCurrency.coinFormat.name,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = localTextColorsPalette.current.secondary,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/**
 * Loads an image with Coil from the address built from the url argument. It shows the same
 * placeholder vector while loading and after a failure, so the slot is never empty.
 */
@Composable
internal fun CoinIcon(url: String, modifier: Modifier) {
    val requestBuilder = ImageRequest.Builder(LocalContext.current)
    // The argument is not loaded as given; buildThumbnailUrl derives the real address from it.
    requestBuilder.data(buildThumbnailUrl(url))
    requestBuilder.crossfade(true)

    // contentDescription is null, so accessibility services skip the icon. Crop fills the caller's
    // bounds, such as the circular clip, without letterboxing.
    AsyncImage(
        model = requestBuilder.build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = rememberVectorPainter(placeholderIcon()),
        error = rememberVectorPainter(placeholderIcon()),
        contentScale = ContentScale.Crop,
    )
}

// Scaffold with the top bar wrapping the success content.
@Composable
internal fun SuccessOrderScaffold(
    fromAsset: ExchangeAsset?,
    toAsset: ExchangeAsset?,
    coinAmount: String?,
    showBackBtn: Boolean,
    onBackBtnChanged: (Boolean) -> Unit,
    onBackToHome: () -> Unit,
) {
    // The top bar's action calls onBackToHome, the same callback the content uses.
    Scaffold(topBar = { titledTopAppBar(stringResource(com.casheron.R.string.txt_order_success), onBackToHome) }) {
        // SuccessOrderContent returns a function, which is called with the Scaffold's content
        // padding (it) so the body sits below the top bar. The header-back lambda only forwards
        // the new flag upward.
        SuccessOrderContent(
            onBackToHome = onBackToHome,
            showHeaderBack = showBackBtn,
            onHeaderBack = { showBackBtn -> onBackBtnChanged.invoke(showBackBtn) },
            message = coinAmount,
            fromAsset = fromAsset,
            toAsset = toAsset,
        )(it)
    }
}

// Observes the view model's LiveData, keeps the back button state
// and hands both to SuccessOrderScaffold.
@Composable
fun SuccessOrderRoute(
    swap: SuccessOrderViewModel,
    onBackToHome: () -> Unit,
) {
    // observeAsState starts from the LiveData's current value. The view model sets both assets in
    // init, so they are present from the first frame; coinAmount stays null when the order has no
    // amount.
    val fromAsset = swap.fromAsset.observeAsState().value
    val toAsset = swap.toAsset.observeAsState().value
    val coinAmount = swap.coinAmount.observeAsState().value
    // Starts true. remember keeps it across recompositions but not past the composition being
    // dropped, for example on a configuration change.
    var showBackBtn by remember { mutableStateOf(true) }

    SuccessOrderScaffold(
        fromAsset = fromAsset,
        toAsset = toAsset,
        coinAmount = coinAmount,
        showBackBtn = showBackBtn,
        onBackBtnChanged = { v: Boolean -> showBackBtn = v },
        onBackToHome = onBackToHome,
    )
}
