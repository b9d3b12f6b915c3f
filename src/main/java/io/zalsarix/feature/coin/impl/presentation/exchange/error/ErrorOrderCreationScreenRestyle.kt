/*
 * Builds the Compose failed-order screen in three layers. ErrorScreenContent collects the view
 * model's four LiveData values as state and owns the details-expanded flag. It passes plain values
 * and callbacks to ErrorOrderScreen, which adds a centred top bar and hands everything to
 * ErrorOrderCreationContent for layout. That layout draws source and destination coin thumbnails
 * through AssetImage, then the error text, a collapsible amount, a support link and two buttons.
 * Any value may be null before its LiveData emits: a missing asset leaves its icon out and a
 * missing text shows as empty.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.design.system.presentation.buildThumbnailUrl
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

/**
 * Stateful entry point used by ErrorOrderCreationActivityRestyle; all navigation decisions stay
 * with the caller, and only the details toggle is handled here.
 */
@Composable
fun ErrorScreenContent(
    viewModel: ErrorOrderCreationViewModel,
    onBackClick: () -> Unit,
    onBackToHomeClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onRepeatClick: () -> Unit
) {

    // observeAsState without an initial value yields null until the LiveData holds a value, and
    // each later value recomposes this function.
    val fromAsset = viewModel.fromAssetData.observeAsState()
    val toAsset = viewModel.toAssetData.observeAsState()
    val coinAmount = viewModel.coinAmountData.observeAsState()
    val errorMessage = viewModel.errorMessageData.observeAsState()
    // Starts expanded so the amount is visible at first; plain remember keeps it across
    // recompositions but not across activity recreation, where it resets to true.
    val isDetailsExpanded = remember { mutableStateOf(true) }
    // Remembered so the same lambda instance is passed down on every recomposition instead of a
    // new one.
    val onDetailsExpandedChange: (Boolean) -> Unit = remember { { isDetailsExpanded.value = it } }

    ErrorOrderScreen(
        fromAsset = fromAsset.value,
        toAsset = toAsset.value,
        coinAmount = coinAmount.value,
        errorMessage = errorMessage.value,
        isDetailsExpanded = isDetailsExpanded.value,
        onDetailsExpandedChange = onDetailsExpandedChange,
        onBackClick = onBackClick,
        onBackToHomeClick = onBackToHomeClick,
        onContactSupportClick = onContactSupportClick,
        onRepeatClick = onRepeatClick,
    )
}

/**
 * Holds no state of its own and shows only what its parameters carry; the opt-in covers
 * CenterAlignedTopAppBar, an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ErrorOrderScreen(
    fromAsset: ExchangeAsset?,
    toAsset: ExchangeAsset?,
    coinAmount: String?,
    errorMessage: String?,
    isDetailsExpanded: Boolean,
    onDetailsExpandedChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onBackToHomeClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onRepeatClick: ()-> Unit
) {

    // The scaffold's inner padding, which includes the top bar height, is forwarded to the content
    // so the column starts below the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.exchange_title)) },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
        ) { paddingValues ->
        ErrorOrderCreationContent(
            paddingValues = paddingValues,
            onBackToHomeClick = {
                onBackToHomeClick()
            },
            onContactSupportClick = {
                onContactSupportClick()
            },
            onRepeatOrderClick = {
                onRepeatClick()
            } ,
            onDetailsExpandedChange = onDetailsExpandedChange,
            errorMessage = errorMessage,
            coinAmount = coinAmount,
            isDetailsExpanded = isDetailsExpanded,
            fromCurrency = fromAsset,
            toCurrency = toAsset,

            )
    }
}

/**
 * Arranges the screen in a single column; the callbacks are only forwarded to clickable elements,
 * never interpreted here.
 */
@Composable
private fun ErrorOrderCreationContent(
    paddingValues: PaddingValues,
    onBackToHomeClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onRepeatOrderClick: () -> Unit,
    onDetailsExpandedChange: (Boolean) -> Unit,
    errorMessage: String?,
    coinAmount: String?,
    isDetailsExpanded: Boolean,
    fromCurrency: ExchangeAsset?,
    toCurrency: ExchangeAsset?,

) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 12.dp)
    ) {


        // Together with the next spacer and the row's 48dp top padding, this leaves 8 + 12 + 48 =
        // 68dp between the top bar and the coin icons.
        Spacer(Modifier.height(8.dp))
        Spacer(Modifier.height(12.dp))


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this column has weight(1f), so it takes all width left after the 72dp arrow and
            // the right column. The source icon centres in that span while the arrow and the
            // destination icon sit at the right edge.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                // With no source asset the column stays empty but keeps its weight, so the arrow
                // does not move.
                if (fromCurrency != null) {
                    AssetImage(
                        imageId = fromCurrency.cryptoCurrency.coinFormat.code,
                        modifier = Modifier.size(72.dp)
                    )
                }

            }
            Icon(
                painter = painterResource(
                    com.casheron.R.drawable.ic_exchange
                ),
                contentDescription = "Arrow",
                modifier = Modifier.size(72.dp)
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the destination icon is clipped to a circle; the source icon is shown as a
                // cropped 72dp square.
                if (toCurrency != null) {
                    AssetImage(
                        imageId = toCurrency.cryptoCurrency.coinFormat.code,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                    )
                }

            }
        }

        Spacer(Modifier.height(16.dp))

        // orEmpty keeps the text slot in place while no error message has arrived yet.
        Text(
            text = errorMessage.orEmpty(),
            style = MaterialTheme.typography.bodyMedium
        )


        Spacer(Modifier.height(16.dp))



        // View Details Section
        HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp))

        // Tapping toggles the flag owned by ErrorScreenContent, and the new value comes back as
        // isDetailsExpanded on recomposition.
        Text(
            text = stringResource(R.string.exchange_details),
            modifier = Modifier.clickable { onDetailsExpandedChange(!isDetailsExpanded) }
        )
        // The amount shows only while expanded, which is the initial state.
        if (isDetailsExpanded) {
            Text(text = coinAmount.orEmpty())
        }


        Spacer(Modifier.height(16.dp))

        // Support Options
        Text(
            text = stringResource(R.string.exchange_need_help),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.clickable { onContactSupportClick() }
        )


        // Action Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {


            // Each button is 140dp wide, so with the 16dp gap the pair takes 296dp, centred by
            // spacedBy.
            OutlinedButton(
                onClick = onBackToHomeClick,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .width(140.dp),
            ) {
                Text(
                    text = stringResource(R.string.exchange_back_to_home),
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            // Labelled with exchange_ok but wired to onRepeatOrderClick; in
            // ErrorOrderCreationActivityRestyle that goes through viewModel.onRepeatClick().
            Button(
                onClick = onRepeatOrderClick,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .width(140.dp),
            ) {
                Text(
                    text = stringResource(R.string.exchange_ok),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }

}

/**
 * Loads a coin thumbnail from the URL that buildThumbnailUrl makes from the given coin code,
 * cropped to the caller's size.
 */
@Composable
private fun AssetImage(imageId: String, modifier: Modifier) {
    // ImageRequest.Builder needs an Android Context, taken here from the composition.
    val context = androidx.compose.ui.platform.LocalContext.current
    // The same placeholder vector is shown while loading and on failure, and crossfade fades the
    // loaded image in over it.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(buildThumbnailUrl(imageId))
            .crossfade(true)
            .build(),
        contentDescription = "",
        modifier = modifier,
        placeholder = rememberVectorPainter(image = placeholderIcon()),
        error = rememberVectorPainter(image = placeholderIcon()),
        contentScale = ContentScale.Crop,
    )
}
