/*
 * Renders the affiliate program screen in Compose: a top bar with a back button, then a lazy list
 * built from the view model's AffiliateState. CleanAffiliateProgramScreen gets the view model from
 * its factory and registers it as a lifecycle observer, so the view model's onCreate can start the
 * first load. It then passes the state, a back callback and a reload callback to
 * AffiliateProgramContent. The list shows one CoinFormatItem per amount entry, the referral link
 * with copy and share actions, and a ReferralCountItem. Because the list reads state.value, it
 * rebuilds whenever the view model replaces the state.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.startActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboard
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.more.impl.models.AffiliateState
import io.zalsarix.lib.design.system.presentation.buildThumbnailUrl
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11 as paletteApp
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

@ExperimentalMaterial3Api
@Composable
fun CleanAffiliateProgramScreen() {
    // The factory builds the view model from the application's feature containers, and viewModel()
    // keeps one instance for this owner across recompositions.
    val viewModel: AffiliateProgramViewModel =
        viewModel(factory = AffiliateProgramViewModel.viewModelFactory)

    val owner = LocalLifecycleOwner.current
    // The dispatcher is null when no back-press owner is provided, and then the back button does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The view model observes the screen's lifecycle while it is shown
    DisposableEffect(key1 = owner) {
        // addObserver replays lifecycle events up to the owner's current state, so the view
        // model's onCreate runs here even if the owner is already created. The view model checks
        // whether it already has a model before loading.
        owner.lifecycle.addObserver(viewModel)
        // Because the effect is keyed on owner, a new owner removes the observer from the old
        // lifecycle and adds it to the new one, so the view model is never registered twice.
        return@DisposableEffect onDispose {
            owner.lifecycle.removeObserver(viewModel)
        }
    }

    // onClick is the only path from the UI that asks the view model to reload.
    AffiliateProgramContent(
        state = viewModel.state,
        onBack = {
            backDispatcher?.onBackPressed()
        },
        onClick = {
            viewModel.loadAffiliate()
        }
    )
}

@ExperimentalMaterial3Api
@Composable
fun AffiliateProgramContent(
    state: MutableState<AffiliateState>,
    onBack: () -> Unit,
    onClick: () -> Unit
) {
    // The state is taken as a MutableState rather than a plain value, and it is only read here.
    // All writes happen in the view model.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.affiliate_program))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            val context = LocalContext.current
            val clipboard = LocalClipboard.current
            val scope = rememberCoroutineScope()
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // When model is null, no items are added at all, so the list stays empty until a
                // model arrives.
                state.value.model?.let { data ->
                    (data.p2pAmountList + data.tradingAmountList).let {
                        // The P2P entries come first, followed by the trading entries. Each one
                        // becomes a row showing its coin and its value.
                        itemsIndexed(items = it) { _, item ->
                            CoinFormatItem(item.coinFormat, item.value)
                        }
                    } ?: run {
                        item {
                            ButtonGeneratePersonalReferral(
                                onClick = onClick,
                                showProgress = state.value.isLoading
                            )
                        }
                    }

                    // The referral link row appears only when referralUrl is not empty.
                    data.referralUrl.takeIf { it.isNotEmpty() }?.let {
                        item {
                            LinkClickerComponent(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 16.dp),
                                label = it
                            ) { ClipboardCopyAction(scope, clipboard, it, context, 0).invoke() }
                        }
                    }

                    // The share button uses the same non-empty check on referralUrl as the link
                    // row, so the two are shown or hidden together.
                    data.referralUrl.takeIf { it.isNotEmpty() }?.let { shareUrl ->
                        item {
                            SimpleButton(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 16.dp)
                                    .fillMaxWidth(),
                                textStyle = TextStyle(
                                    color = localTextColorsPalette.current.primary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    lineHeight = 20.sp
                                ),
                                elevation = ButtonDefaults.elevatedButtonElevation(
                                    defaultElevation = 0.dp, pressedElevation = 0.dp
                                ),
                                border = BorderStroke(0.dp, Transparent),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = paletteApp,
                                    contentColor = Black
                                ),
                                corner = RoundedCornerShape(6.dp),
                                text = stringResource(R.string.share)
                            ) {
                                // ACTION_SEND with type text/plain and the URL in EXTRA_TEXT lets
                                // any app that accepts shared text receive the link.
                                val sendIntent: Intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                                    type = "text/plain"
                                }

                                // The chooser has no title, so the system default is shown.
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when
                                // LocalContext is not an Activity.
                                val shareIntent = Intent.createChooser(sendIntent, null).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }

                                startActivity(context, shareIntent, null)
                            }
                        }
                    }

                    // This item is always added once a model exists, including when the count is
                    // 0.
                    data.referralsCount.let { count ->
                        item {
                            ReferralCountItem(
                                modifier = Modifier,
                                count = count
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows one amount row: the coin's thumbnail, the amount formatted with the coin's display code,
 * and the coin name underneath.
 */
@Composable
fun CoinFormatItem(coinFormat: CoinFormat, commission: BigDecimal) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail URL is built from coinFormat.code. The same placeholder icon is shown
        // while loading and when the request fails, so a missing image never leaves an empty 40dp
        // gap.
        AsyncImage(
            model = ImageRequest
                .Builder(context = LocalContext.current)
                .data(data = buildThumbnailUrl(coinFormat.code))
                .crossfade(true)
                .build(),
            modifier = Modifier.size(40.dp),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            placeholder = rememberVectorPainter(image = placeholderIcon()),
            error = rememberVectorPainter(image = placeholderIcon())
        )

        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The formatter is called with allDigits = true and the coin format, so the same value
            // can look different for different coins.
            Text(
                text = CoinFormatUtils.formatWithDisplayCode(
                    value = commission,
                    coinFormat = coinFormat,
                    allDigits = true
                ),
                color = localTextColorsPalette.current.primary,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )

            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = coinFormat.name,
                color = localTextColorsPalette.current.secondary,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Shows the referral count next to a user icon. The count is written as a plain integer string
 * with no grouping or locale formatting.
 */
@Composable
fun ReferralCountItem(modifier: Modifier, count: Int) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIconBox(iconRes = R.drawable.ill_user_28)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "$count",
                color = localTextColorsPalette.current.primary,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )

            // The label uses paletteColor4 rather than the theme's secondary text color that
            // CoinFormatItem uses.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.referral_count),
                color = paletteColor4,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp
            )
        }
    }
}
