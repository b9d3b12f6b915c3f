/*
 * Builds the Compose screen for one coin from the renderer models that an AssetViewModel
 * publishes. AssetScreen observes three LiveData streams and folds the flat renderer-model list
 * into an AssetUiContent with toAssetUiContent. It then lays out a scrolling list of profit,
 * chart, portfolio and history sections, with a header bar whose height is measured at runtime and
 * an optional action row at the bottom. User taps flow back into the view model through method
 * references. The chart is a view-based renderer embedded through AndroidView, and a Compose
 * time-frame selector takes the place of the view's own range controls.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.FrozenFundsRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryButtonRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.WalletAddressButtonRendererView
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.resolveColor
import io.zalsarix.lib.common.view.resolveText
import android.widget.FrameLayout
import io.zalsarix.feature.coin.impl.presentation.asset.support.ChartTimeFrameConverter
import io.zalsarix.lib.common.presentation.view.utils.loadRemoteCoinImage
import io.zalsarix.lib.design.system.models.Action
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.Accent
import io.zalsarix.lib.design.system.presentation.theme.ActionPanelBackground
import io.zalsarix.lib.design.system.presentation.theme.CardBackground
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.TextLabel
import io.zalsarix.lib.design.system.presentation.theme.TextLink
import io.zalsarix.lib.design.system.presentation.theme.TextPrimary
import io.zalsarix.lib.design.system.presentation.theme.TextSecondary
import io.zalsarix.lib.design.system.presentation.theme.WalletIconTint
import io.zalsarix.lib.entity.models.TimeFrame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Shared corner shapes for this screen. 24 dp rounding is used by the history order cards and the
 * chart card.
 */
internal val largeCornerShape = RoundedCornerShape(24.dp)
/**
 * Rounds only the two top corners by 30 dp and leaves the bottom edge square.
 */
internal val topRoundedSheetShape = RoundedCornerShape(
    topStart = 30.dp,
    topEnd = 30.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)
/**
 * Corner radius for the wallet address button, used for both its fill and its ripple clip.
 */
internal val buttonShape = RoundedCornerShape(16.dp)
internal val iconShape = RoundedCornerShape(20.dp)
/**
 * Used by the action panel background, by each action button's click clip and by the show-all
 * button's ripple clip.
 */
internal val cardShape = RoundedCornerShape(20.dp)
/**
 * Used for both the filled and the outlined state of a time-range chip, so the border and the fill
 * share one outline.
 */
internal val chipShape = RoundedCornerShape(20.dp)

/**
 * Draws the whole screen as a Box whose children stack in call order: a background band, the
 * scrolling list, the header bar over the list, and the action row over everything at the bottom.
 * Each section appears only when its renderer model is present in the current list. An empty list
 * therefore shows just the header spacer and the back button, plus the spinner while loading.
 */
@ExperimentalMaterial3Api
@Composable
internal fun AssetScreen(
    model: AssetViewModel,
    onBackClicked: () -> Unit
) {
    // The initial values are used until each LiveData first emits, so the first frame renders with
    // no sections, no actions and no spinner.
    val rendererModels by model.rendererModels.observeAsState(initial = emptyList())
    val actionList by model.actionList.observeAsState(initial = persistentListOf())
    val isLoading by model.loadingState.observeAsState(initial = false)

    // Re-folds the flat model list only when the observed list changes, not on every recomposition
    // caused by headerHeight or loading updates.
    val uiContent = remember(rendererModels) { rendererModels.toAssetUiContent() }

    val density = LocalDensity.current
    // Starts at 160 dp and is replaced by the header's measured height after its first layout.
    // Changing it recomposes the list, so the top spacer matches the overlaid header.
    var headerHeight by remember { mutableStateOf(160.dp) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = localCustomColorsPalette.current.screenBackground,
                shape = RectangleShape
            )
    ) {
        // Fills the top 40 percent of the screen behind the list with the header brush.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
                .background(brush = rememberAssetHeaderGradient())
        )

        // The 72 dp bottom padding lets the last list item scroll clear of the action row, which
        // is drawn over the list at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 72.dp)
        ) {
            // Leaves room for the header drawn on top of the list
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                )
            }

            // The spinner sits right after the header spacer and above any sections already
            // present; it does not hide them.
            if (isLoading) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            // Each section below is added as one list item, and only when toAssetUiContent found
            // its model.
            uiContent.coinProfit?.let { profitModel ->
                item {
                    renderCoinProfit(
                        model = profitModel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }

            uiContent.chart?.let { chartModel ->
                item {
                    // Chart time-frame taps go straight to the view model's setChartTimeFrame.
                    ChartSection(
                        model = chartModel,
                        onTimeFrameClick = model::setChartTimeFrame,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }

            uiContent.balance?.let { balanceModel ->
                item {
                    // The balance model gates the whole portfolio card. Frozen funds and the
                    // wallet button are shown only inside it, so without a balance model they
                    // never appear, even if their own models are present.
                    PortfolioSection(
                        balance = balanceModel,
                        frozenFunds = uiContent.frozenFunds,
                        isWalletAddressVisible = uiContent.isWalletAddressVisible,
                        onWalletButtonClick = model::openWalletAddress,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }

            uiContent.historyHeader?.let { headerModel ->
                item {
                    // Order taps pass only the order's id to the view model. Sub-group labels and
                    // orders arrive already limited to those that came after the history header.
                    HistorySection(
                        model = headerModel,
                        list = uiContent.historyItems,
                        isShowAllButtonVisible = uiContent.isHistoryButtonVisible,
                        onOrderClick = { model.openHistoryOrder(it.id) },
                        onShowAllButtonClick = model::openFullHistory,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }

        // Measures its own rendered height on every layout pass, converts pixels to dp with the
        // current density and writes the result to headerHeight. Example: a 420 px header at
        // density 2.625 gives 160 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    headerHeight = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            // Pushes the header bar below the status bar; this inset counts toward the measured
            // header height.
            Spacer(
                modifier = Modifier.statusBarsPadding()
            )

            HeaderBar(
                coin = uiContent.coinPrice,
                onBackClick = onBackClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }

        // The row is composed only when there is at least one action, so an empty list leaves no
        // empty panel.
        if (actionList.isNotEmpty()) {
            renderActionRow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp)
                    .navigationBarsPadding(),
                list = actionList,
                onActionClick = model::handleAction
            )
        }
    }
}

/**
 * Returns a brush that builds its shader for each draw size, so the gradient always runs from the
 * top edge to the full height of the box it fills. remember keeps one brush instance across
 * recompositions.
 */
@Composable
private fun rememberAssetHeaderGradient(): ShaderBrush = remember {
    object : ShaderBrush() {
        override fun createShader(size: Size): Shader = LinearGradientShader(
            from = Offset.Zero,
            to = Offset(0f, size.height),
            colors = listOf(Color.Transparent, Color.Transparent)
        )
    }
}

/**
 * Shows the in-portfolio card: a heading, the balance block and, when the model list contained a
 * wallet address button model, a button that opens the wallet address.
 */
@Composable
internal fun PortfolioSection(
    balance: BalanceRendererView.Model,
    frozenFunds: FrozenFundsRendererView.Model?,
    isWalletAddressVisible: Boolean,
    onWalletButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The heading gets 12 dp of padding below it on top of the column's 4 dp spacing.
        Text(
            text = stringResource(R.string.asset_in_portfolio),
            color = TextSecondary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        renderBalanceSection(
            modelBalance = balance,
            modelFrozenFunds = frozenFunds,
            modifier = Modifier
        )

        if (isWalletAddressVisible) {
            // The spacer and the button are added together, so no extra gap remains when the
            // button is hidden.
            Spacer(modifier = Modifier.height(12.dp))

            WalletAddressButton(onWalletButtonClick)
        }
    }
}

/**
 * Lists the latest operations under a heading. Items are drawn only while the header model reports
 * expanded; otherwise only the heading shows. The show-all button sits inside the same branch, so
 * it is hidden too.
 */
@Composable
internal fun HistorySection(
    model: HistoryHeaderRendererView.Model,
    list: List<RendererModel>,
    isShowAllButtonVisible: Boolean,
    onOrderClick: (HistoryOrderRendererView.Model) -> Unit,
    onShowAllButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.asset_last_operations),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            color = TextSecondary,
            fontSize = 20.sp
        )

        if (model.expanded) {
            Spacer(modifier = Modifier.height(8.dp))

            // Items are drawn in list order with forEach inside a Column, not lazily, so all of
            // them compose at once inside the single outer list item. The when skips any other
            // model type.
            list.forEach { renderItem ->
                when (renderItem) {
                    is SubGroupRendererView.Model -> {
                        ValueText(value = renderItem.text)
                    }

                    is HistoryOrderRendererView.Model -> {
                        // Each order card is followed by a 4 dp gap. Sub-group labels carry their
                        // own vertical padding instead.
                        HistoryOrderItem(model = renderItem, modifier = Modifier, onClick = {
                            onOrderClick(renderItem)
                        })

                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
            }

            // Adds 4 dp above the button, on top of the gap that follows the last order card.
            if (isShowAllButtonVisible) {
                Spacer(modifier = Modifier.height(4.dp))
                ShowAllButton(onClick = onShowAllButtonClick)
            }
        }
    }
}

/**
 * Draws one history order as a rounded card: an icon tile on the left, then the caption and time
 * on one line with the colored amount below them.
 */
@Composable
internal fun HistoryOrderItem(model: HistoryOrderRendererView.Model, onClick: () -> Unit,modifier: Modifier= Modifier) {
    // The model's amountColor is resolved against the current context into a color int, which is
    // then wrapped in a Compose Color.
    val amountColor = Color(resolveColor(LocalContext.current, model.amountColor))
    // Modifier order matters here. The background is painted first, clipping then keeps the click
    // ripple inside the rounded shape, and padding comes after clickable, so the whole card,
    // padding included, is the touch target.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(
            color = CardBackground,
            shape = largeCornerShape
        )
        .clip(shape = largeCornerShape)
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 16.dp)
        , horizontalArrangement = Arrangement.spacedBy(20.dp)
    , verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = localCustomColorsPalette.current.iconBackground,
                    shape = RoundedCornerShape(size = 20.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = model.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
        // weight(1f) gives the text column all the width left after the 36 dp icon tile and the 20
        // dp gap.
        Column(modifier = Modifier
            .weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(modifier = Modifier
                .fillMaxWidth() , horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = model.caption.resolveText(), color = TextSecondary, fontSize = 12.sp)
                Text(text = model.time, color = TextSecondary, fontSize = 12.sp)
            }
            Text(
                text = model.amountParams.resolveText(),
                color = amountColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Shows a fixed set of six time frames as equal-width chips and reports taps through onSelect. It
 * holds no state, so the caller must update selected for the highlight to move.
 */
@Composable
internal fun TimeFrameSelector(
    selected: TimeFrame,
    onSelect: (TimeFrame) -> Unit,
    modifier: Modifier = Modifier
) {
    // Pairs each time frame with its label resource. It is remembered once because the set never
    // changes.
    val entries = remember {
        listOf(
            TimeFrame.FIVE_MINUTES to R.string.asset_time_range_five_minutes,
            TimeFrame.FIFTEEN_MINUTES to R.string.asset_time_range_fifteen_minutes,
            TimeFrame.ONE_HOUR to R.string.asset_time_range_one_hour,
            TimeFrame.FOUR_HOURS to R.string.asset_time_range_four_hour,
            TimeFrame.ONE_DAY to R.string.asset_time_range_one_day,
            TimeFrame.ONE_WEEK to R.string.asset_time_range_one_week
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each chip gets weight 1, so the six chips share equally the row width left after the
        // five 4 dp gaps.
        entries.forEach { (value, labelRes) ->
            TimeRangeChip(
                text = stringResource(id = labelRes),
                isSelected = selected == value,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(value) }
            )
        }
    }
}

/**
 * Folds the flat renderer list into one AssetUiContent in a single pass. For single-valued slots,
 * the last model of a type wins. History sub-groups and orders are kept only after a HistoryHeader
 * model has been seen, in their original order. Example: [SubGroup A, Order 1, HistoryHeader H,
 * SubGroup B, Order 2] gives historyHeader H and historyItems [B, Order 2]. Unlisted types are
 * ignored. An empty list yields all nulls, false flags and no history items.
 */
internal fun List<RendererModel>.toAssetUiContent(): AssetUiContent {
    var coinPrice: CoinPriceRendererView.Model? = null
    var coinProfit: CoinProfitRendererView.Model? = null
    var chart: ChartRendererView.Model? = null
    var balance: BalanceRendererView.Model? = null
    var balanceFrozen: FrozenFundsRendererView.Model? = null
    var isWalletAddressVisual = false
    var historyHeader: HistoryHeaderRendererView.Model? = null
    var isHistoryStarted = false
    var isHistoryButtonVisible = false
    val historyItems = mutableListOf<RendererModel>()

    // For the wallet button and history button models only their presence counts. Their contents
    // are never read, and their position in the list has no effect.
    forEach { model ->
        when (model) {
            is CoinPriceRendererView.Model -> coinPrice = model
            is CoinProfitRendererView.Model -> coinProfit = model
            is ChartRendererView.Model -> chart = model
            is BalanceRendererView.Model -> balance = model
            is FrozenFundsRendererView.Model -> balanceFrozen = model
            is WalletAddressButtonRendererView.Model -> isWalletAddressVisual = true
            is HistoryHeaderRendererView.Model -> {
                historyHeader = model
                isHistoryStarted = true
            }
            is HistoryButtonRendererView.Model -> isHistoryButtonVisible = true
            // Sub-groups and orders only belong to the history once its header has been seen
            is SubGroupRendererView.Model -> if (isHistoryStarted) historyItems.add(model)
            is HistoryOrderRendererView.Model -> if (isHistoryStarted) historyItems.add(model)
        }
    }

    return AssetUiContent(
        coinPrice = coinPrice,
        coinProfit = coinProfit,
        chart = chart,
        balance = balance,
        frozenFunds = balanceFrozen,
        isWalletAddressVisible = isWalletAddressVisual,
        historyHeader = historyHeader,
        historyItems = historyItems,
        isHistoryButtonVisible = isHistoryButtonVisible,
    )
}

/**
 * Draws the floating action panel: a rounded row with one fixed-width button per action, and each
 * button reports its own action through onActionClick.
 */
@Composable
private fun renderActionRow(
    modifier: Modifier = Modifier,
    list: ImmutableList<Action>,
    onActionClick: (Action) -> Unit
) {
    Row(
        modifier = modifier
            .background(
                color = ActionPanelBackground,
                shape = cardShape
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { action ->
            ActionButton(
                action = action,
                onClick = { onActionClick(action) }
            )
        }
    }
}

@Composable
private fun ActionButton(
    action: Action,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 70 dp width gives every button the same size whatever the label length. Clip comes
    // before clickable, so the ripple stays within cardShape.
    Column(
        modifier = modifier
            .width(70.dp)
            .clip(cardShape)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(action.drawableResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(action.textId),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws the wallet icon beside a column holding the balance title, the coin amount, the fiat
 * amount with the profit percent in parentheses, and a frozen-funds line when that model is
 * present.
 */
@Composable
internal fun renderBalanceSection(
    modelBalance: BalanceRendererView.Model,
    modelFrozenFunds: FrozenFundsRendererView.Model?,
    modifier: Modifier = Modifier
) {
    // The model supplies the color resource id, so the percent's color follows whatever the model
    // chose.
    val percentColor = colorResource(modelBalance.profitColor)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CircleIconBox(
            iconRes = R.drawable.ic_wallet_default_24,
            tint = WalletIconTint
        )

        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = modelBalance.title.resolveText(),
                color = TextLabel,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = modelBalance.coinBalance,
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = modelBalance.fiatBalance,
                    color = TextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Example: a percent text that resolves to +2.5% renders as (+2.5%).
                Text(
                    text = "(" + modelBalance.profitPercent.resolveText() + ")",
                    color = percentColor,
                    fontSize = 12.sp
                )
            }

            // Frozen funds add a fourth line only when the model list contained that model.
            modelFrozenFunds?.let {
                Text(
                    text = it.value,
                    color = TextSecondary,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Hosts the view-based chart above a Compose time-frame selector inside one rounded card.
 */
@Composable
internal fun ChartSection(
    model: ChartRendererView.Model,
    onTimeFrameClick: (TimeFrame) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local selection lets a tapped chip highlight at once. The state is keyed on the model's
    // time-frame ordinal, so it resets when a model with a different frame arrives; while the
    // model keeps the same frame, the local choice stays. Example: with the model at ONE_HOUR,
    // tapping ONE_DAY moves the chip at once. When a model with ONE_DAY arrives, the key changes
    // and the state is re-created as ONE_DAY.
    var selectedTimeFrame by remember(model.timeFrame.ordinal) { mutableStateOf(model.timeFrame) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CardBackground, largeCornerShape)
    ) {
        // The factory runs once per view. It builds a ChartRendererView, creates its view holder
        // with a FrameLayout as parent and stores the renderer and holder pair in the item view's
        // tag. It also hides the view's own range radio group, since the Compose selector below
        // takes its place. update reads that pair back from the tag to bind the current model, so
        // the tag must be set in the factory.
        AndroidView(
            factory = { context ->
                ChartRendererView(ChartTimeFrameConverter(), onTimeFrameClick) {}.run { createViewHolder(FrameLayout(context)).also { it.itemView.tag = this to it; it.binding.rangeRadioGroup.visibility = android.view.View.GONE } }.itemView
            },
            update = { view ->
                (view.tag as Pair<ChartRendererView, ChartRendererView.ViewHolder>).let { (r, h) -> r.bind(model, h) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        )

        // Updates the local highlight first, then forwards the choice to the caller, which on this
        // screen is the view model.
        TimeFrameSelector(
            selected = selectedTimeFrame,
            onSelect = { time ->
                selectedTimeFrame = time
                onTimeFrameClick(time)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                )
        )
    }
}

/**
 * Wraps an ImageView so that the shared loadRemoteCoinImage helper can load the coin image. Each
 * time update runs, it calls the helper with the current remote.
 */
@Composable
private fun RemoteCoinImage(
    remote: CoinImage.Remote,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            ImageView(context)
        },
        modifier = modifier,
        update = { imageView ->
            imageView.loadRemoteCoinImage(remote)
        }
    )
}

/**
 * Shows a history sub-group label with 8 dp of padding above and below it, which separates it from
 * the cards around it.
 */
@Composable
private fun ValueText(
    value: UniText.Value,
    modifier: Modifier = Modifier
) {
    Text(
        text = value.resolveText(),
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = 8.dp
        ),
        color = TextSecondary,
        fontSize = 12.sp
    )
}

/**
 * A full-width row with the history icon and the show-all label centered in it. The whole row is
 * the touch target, clipped to cardShape for the ripple.
 */
@Composable
private fun ShowAllButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_history_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.common_show_all),
            color = TextLink,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * A selected chip is filled with Accent and shows white text. An unselected chip has a transparent
 * fill, a 1 dp Accent border and Accent text.
 */
@Composable
private fun TimeRangeChip(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .then(
                if (isSelected) {
                    Modifier.background(
                        color = Accent,
                        shape = chipShape
                    )
                } else {
                    Modifier
                        .background(
                            color = Color.Transparent,
                            shape = chipShape
                        )
                        .border(
                            width = 1.dp,
                            color = Accent,
                            shape = chipShape
                        )
                }
            )
            .clickable(onClick = onClick)
            .padding(vertical = 7.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isSelected) Color.White else Accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Places the back button on the left and, when a coin price model exists, the coin caption, price
 * and image on the right. SpaceBetween pushes the two groups to opposite edges. With no coin
 * model, only the back button shows.
 */
@Composable
private fun HeaderBar(
    coin: CoinPriceRendererView.Model?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background is drawn in the screen color and then clipped, so the ripple from the
        // back tap stays within iconShape.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = localCustomColorsPalette.current.screenBackground,
                    shape = iconShape
                )
                .clip(iconShape)
                .clickable(onClick = onBackClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_24),
                contentDescription = null,
                tint = TextPrimary
            )
        }

        coin?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.caption.resolveText(),
                    color = TextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
                // The coin's current price in the display currency, beside its caption.
                Text(
                    text = it.price,
                    color = TextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // The size is set before the clip, so the image is cut to a 36 dp circle.
                RemoteCoinImage(
                    remote = it.coinImage,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                )
            }
        }
    }
}

/**
 * A full-width, 56 dp tall button with a QR icon and a label centered in it. The whole row handles
 * the tap.
 */
@Composable
internal fun WalletAddressButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = Accent,
                shape = buttonShape
            )
            .clip(buttonShape)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_qr_code_24),
            contentDescription = null,
            tint = TextPrimary
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.asset_wallet_address_button),
            color = TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws the daily profit strip: a label on the left and, on the right, the value and the resolved
 * percent in the model's color, followed by the model's indicator icon.
 */
@Composable
internal fun renderCoinProfit(
    model: CoinProfitRendererView.Model,
    modifier: Modifier = Modifier
) {
    val profitColor = colorResource(model.valueColorRes)
    // An end x of positive infinity makes Compose stretch the gradient across the full drawn
    // width, so it fades horizontally from the screen background to the profit gradient end color.
    val gradient = Brush.linearGradient(
        colors = listOf(
            localCustomColorsPalette.current.screenBackground,
            localCustomColorsPalette.current.profitGradientEnd
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )

    Row(
        modifier = modifier
            .background(
                brush = gradient,
                shape = RoundedCornerShape(size = 12.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.asset_daily_profit),
            color = TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value and the percent are joined with one space. Example: value +12.40 and
            // percent +1.2% render as +12.40 +1.2%.
            Text(
                text = "${model.valueText} ${model.percentText.resolveText()}",
                color = profitColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Icon(
                painter = painterResource(id = model.indicatorRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }
    }
}
