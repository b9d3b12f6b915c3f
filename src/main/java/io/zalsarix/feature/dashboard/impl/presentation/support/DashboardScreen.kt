/*
 * Builds the dashboard screen with Jetpack Compose. CleanDashboardScreen gets the dashboard view
 * model and an activity-scoped bottom navigation view model, and ties both to the lifecycle
 * together with an observer for reportFullyDrawn. It also registers the dashboard model with the
 * host activity, collects both state flows, and passes them with one event listener to
 * DashboardContent. DashboardContent draws a scaffold that shows either shimmer placeholders or
 * the AML entry panel, depending on a local flag, and forwards bottom navigation errors as events.
 * The remaining composables draw the portfolio summary, wallet rows, the info panel and the banner
 * list from model data.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.models.PortfolioModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import app.dashboard.ui.DashboardEventHandler
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.presentation.composable.handleBottomNavigationError
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberBottomItems
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberSelectedIndex
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.models.BannerClick
import io.zalsarix.lib.design.system.presentation.compose.custom.BannerList
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.custom.WalletItem
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor1
import io.zalsarix.wallet.WalletApplication
import kotlinx.collections.immutable.ImmutableList

/**
 * The host must be a ComponentActivity, because the unchecked cast for the bottom navigation view
 * model fails when LocalActivity is null or of another type.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CleanDashboardScreen() {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Scoped to the nearest ViewModelStoreOwner and built through DashboardViewModel.factory, so
    // recomposition reuses the same instance.
    val model = viewModel<DashboardViewModel>(factory = DashboardViewModel.factory)
    // Scoping to the activity means every composable in the same activity that asks for this view
    // model gets the same instance and shares its state.
    val bottomNavigationModel = viewModel<BottomNavigationViewModel>(activity as ComponentActivity,
        factory = BottomNavigationViewModel.Factory
    )
    // With no keys, the feature lookup runs once while this composable stays in composition, not
    // on every recomposition.
    val router = remember {
        ServiceLocator.application.getFeature(BottomNavigationApi::class.java)
            .bottomNavigationRouter
    }
    // Remembered so that the effect below adds and removes the same observer instance; a new
    // instance each time could not be removed.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // This runs on every ON_RESUME, not just the first, and does nothing when there is
                // no activity.
                activity?.reportFullyDrawn()
            }
        }
    }
    // Keeps the latest listener instance for the content without restarting it
    val listener = rememberUpdatedState(
        remember(router, context, bottomNavigationModel, model) {
            { event: DashboardEvent ->
                when (event) {
                    // LaunchMore is handled here by detaching bottom navigation. Every other event
                    // goes to a DashboardEventHandler built anew for that event.
                    DashboardEvent.LaunchMore -> router.detachBottomNavigation(context)
                    else -> DashboardEventHandler(router, context, bottomNavigationModel, model, 0).invoke(event)
                }
            }
        }
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, dispose removes all three observers from
    // the old lifecycle before they are added to the new one. A lifecycle that is already resumed
    // replays the catch-up events to a newly added observer, so reportFullyDrawn fires at once.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        lifecycleOwner.lifecycle.addObserver(model)
        lifecycleOwner.lifecycle.addObserver(bottomNavigationModel)

        // Removal mirrors the three adds, so no observer stays on the lifecycle after the screen
        // leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            lifecycleOwner.lifecycle.removeObserver(model)
            lifecycleOwner.lifecycle.removeObserver(bottomNavigationModel)
        }
    }
    // This is a safe cast, so on another activity type both calls below do nothing.
    val baseComposeActivity = activity as? BaseComposeActivity
    // Registers the model while this screen is in composition and clears it to null on dispose, so
    // the activity does not keep the dashboard model after the screen is gone.
    DisposableEffect(model) {
        baseComposeActivity?.setCurrentModel(model)

        onDispose {
            baseComposeActivity?.setCurrentModel(null)
        }
    }

    // Collection runs only while the lifecycle is at least STARTED, so values stop updating in the
    // background.
    val modelState = model.model.collectAsStateWithLifecycle()
    val bottomNavigationModelState = bottomNavigationModel.state.collectAsStateWithLifecycle()
    // The State objects are passed uncollected, so their values are read inside DashboardContent.
    DashboardContent(modelState, bottomNavigationModelState, listener.value)
}

/**
 * Gets its screen state as State holders and reports every user or error event through listener.
 */
@ExperimentalMaterial3Api
@Composable
internal fun DashboardContent(
    uiState: State<DashboardModel>,
    bottomNavigationUiState: State<BottomNavigationModel>,
    listener: (DashboardEvent) -> Unit
) {
    val context = LocalContext.current
    // remember without keys keeps the first State instance passed in; a different State passed
    // later is not picked up by these locals.
    val dashboardState = remember { uiState }
    val bottomNavigationState = remember { bottomNavigationUiState }
    // The flag starts false, so the first composition shows the AML panel, not the placeholders.
    val showPlaceholder = remember { mutableStateOf(false) }
    bottomNavigationUiState.rememberBottomItems()
    val selectedIndex = rememberSelectedIndex(bottomNavigationUiState)

    // Each error reported for the bottom navigation state is wrapped in
    // DashboardEvent.OnErrorChange and sent through the same listener as the other events.
    handleBottomNavigationError(bottomNavigationUiState) { listener(DashboardEvent.OnErrorChange(it)) }

    // paddingValues from the scaffold pads the column so content is not drawn under the top bar,
    // which has an empty title.
    Scaffold(
        topBar = {
            TopAppBar(title = {})
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // When true, both shimmer blocks are stacked; when false, only the AML entry point is
            // shown.
            if (showPlaceholder.value) {
                PortfolioPlaceholder()
                WalletPlaceholder()
            } else {
                AmlEntryPoint(Modifier)
            }
        }
    }
}

/**
 * Matches the layout of PortfolioSection, with the same padding, title and font sizes. The value
 * texts are empty and drawn as shimmering bars.
 */
@Composable
internal fun PortfolioPlaceholder() {
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .shimmer()
    ) {
        Text(
            text = stringResource(R.string.dashboard_portfolio),
            color = paletteColor1,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // An empty Text still takes one line at 28.sp, so the bar has the height of the real
        // amount text. The padding comes before fillMaxWidth(0.5F), so the bar is half the width
        // and sits 4dp below the title.
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(0.5F)
                .background(colorResource(id = R.color.shimmer), RoundedCornerShape(2.dp)),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.4F)
                    .background(colorResource(id = R.color.shimmer), RoundedCornerShape(2.dp)),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // RoundedCornerShape(50) sets the corners to 50 percent, so this 12dp bar becomes a pill
        // where PortfolioSection draws its allocation line.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .background(colorResource(id = R.color.shimmer), RoundedCornerShape(50))
        )
    }
}

/**
 * Follows the layout of WalletRow: a leading 60x40 block, three text bars and a trailing control,
 * all shimmering together.
 */
@Composable
internal fun WalletPlaceholder() {
    Row(
        modifier = Modifier.shimmer()
    ) {
        Box(
            Modifier
                .padding(start = 16.dp, top = 8.dp)
                .size(60.dp, 40.dp)
                .background(colorResource(id = R.color.shimmer), RoundedCornerShape(8.dp))
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .weight(1F)
        ) {
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.6F)
                    .background(colorResource(id = R.color.shimmer), RoundedCornerShape(2.dp)),
                color = paletteColor1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
            // Here fillMaxWidth(0.3F) comes before padding, so the 4dp top gap lies inside the 30
            // percent width. The background, added after the padding, covers only the area under
            // that gap.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.3F)
                    .padding(top = 4.dp)
                    .background(colorResource(id = R.color.shimmer), RoundedCornerShape(2.dp)),
                color = localTextColorsPalette.current.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.4F)
                    .padding(top = 8.dp)
                    .background(colorResource(id = R.color.shimmer), RoundedCornerShape(2.dp)),
                color = paletteColor1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // A disabled IconButton with a no-op click keeps the size and vertical centering of the
        // trailing control in a real row. It holds a 24dp circle.
        IconButton(
            onClick = {},
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterVertically),
            enabled = false
        ) {
            Box(
                Modifier
                    .size(24.dp)
                    .background(colorResource(id = R.color.shimmer), RoundedCornerShape(50))
            )
        }
    }
}

/**
 * Shows the AML message and hint in an InfoPanel; a tap calls WalletApplication.startAmlFlow with
 * the current context.
 */
@Composable
internal fun AmlEntryPoint(modifier: Modifier) {
    val context = LocalContext.current

    InfoPanel(
        title = stringResource(R.string.dashboard_aml_panel_main_message),
        hint = stringResource(R.string.dashboard_aml_panel_hint_message),
        onClick = { WalletApplication.startAmlFlow(context) },
        modifier = modifier.withTestId("amlEntryPoint")
    )
}

/**
 * Draws a rounded, clickable row with a title and a hint on the left and a 48dp security icon on
 * the right.
 */
@Composable
internal fun InfoPanel(
    title: String,
    hint: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first. clip after background keeps the click ripple inside the
    // 16dp rounded corners. clickable comes before padding, so the whole panel, padding included,
    // responds to taps.
    Row(
        modifier = modifier
            .background(localCustomColorsPalette.current.panelBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the width left after the icon and its 12dp gap, so long text
        // wraps instead of pushing the icon out.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = hint,
                color = paletteColor1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
        CircleIconBox(
            iconRes = R.drawable.ill_security_28,
            modifier = Modifier
                .padding(start = 12.dp),
            size = 48.dp
        )
    }
}

/**
 * Shows one wallet: a coin item, three balance and price texts, and a caller-supplied trailing
 * slot.
 */
@Composable
internal fun WalletRow(
    model: DashboardWalletModel,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        WalletItem(model.cryptoCode, model.cryptoName, model.coinColor, model.cryptoCode, Modifier.padding(start = 16.dp, top = 8.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .weight(1F)
        ) {
            Text(
                text = model.cryptoBalance,
                color = paletteColor1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.withTestId("cryptoBalanceText"),
            )
            Text(
                text = model.fiatBalance,
                color = localTextColorsPalette.current.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTestId("fiatBalanceText"),
            )
            Text(
                text = model.cryptoPrice,
                color = paletteColor1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .withTestId("cryptoPriceText"),
            )
        }
        // The trailing slot is centered vertically with 8dp end padding, the same position as the
        // disabled button in WalletPlaceholder.
        Box(Modifier.align(Alignment.CenterVertically).padding(end = 8.dp)) {
            content()
        }
    }
}

/**
 * The icon and the change text both take their color from model.fiatChangeTextColor, so they
 * always share one color.
 */
@Composable
internal fun PortfolioSection(
    model: PortfolioModel,
    modifier: Modifier
) {
    // The caller's modifier is applied before the section's own padding.
    Column(
        modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.dashboard_portfolio),
            color = paletteColor1,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = model.fiatAmount,
            color = localTextColorsPalette.current.primary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(top = 4.dp)
                .withTestId("portfolioFiatAmountText"),
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon; the text next
            // to it carries the value.
            Icon(
                imageVector = ImageVector.vectorResource(id = model.changeIcon),
                contentDescription = null,
                tint = model.fiatChangeTextColor
            )
            Text(
                text = model.fiatChangeValue,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = model.fiatChangeTextColor,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .withTestId("portfolioFiatChangeValueText"),
            )
        }
        // When allocation is null, nothing is drawn and the column ends after the change row.
        model.allocation?.let {
            portfolioLine(it, modifier = Modifier.padding(top = 16.dp))
        }
    }
}

/**
 * Passes bannerList to BannerList and turns BannerClick.OpenUrl clicks into onClick calls with the
 * banner id as a String.
 */
@Composable
internal fun DashboardBannerList(
    bannerList: ImmutableList<Any>,
    onClick: (id: String) -> Unit,
    onClose: (id: String) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // remember has no keys, so this lambda keeps the onClick from the first composition and does
    // not see later onClick values.
    val onListener = remember {
        { listener: BannerClick ->
            when (listener) {
                is BannerClick.OpenUrl -> {
                    // bannerId is turned into a String with toString because onClick takes a
                    // String id.
                    onClick(listener.bannerId.toString())
                }
                else -> {
                    Unit // only OpenUrl carries a banner id; the rest has none to report
                }
            }
        }
    }
    BannerList(
        list = bannerList,
        onBannerClick = onListener,
        modifier = modifier
    )
}
