/*
 * Builds composable lambdas for a coin-choice bottom sheet, a wallet selector sheet, a single-coin
 * sheet, a debug feature-toggle list, the dashboard screen body and one wallet-address detail row.
 * Each factory captures its inputs and returns content that the host composes later. Every
 * callback is a small action object built inside remember, keyed on the values it captures. The
 * same instance therefore survives recomposition until one of those values changes. The dashboard
 * body reads DashboardModel from a State and composes one overlay for each field that is set, and
 * those overlays report back through onEvent.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.l
import androidx.compose.material3.Divider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.c2
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.EventCallback
import callbacks.StateAction
import com.casheron.R
import events.EventDispatchCallback
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.models.WalletSelectorModel
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.launcher.CurrencyDialogCallback
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.support.AddWalletDialog
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardRoute
import io.zalsarix.feature.dashboard.impl.presentation.support.EnableTwoFaSuggestionDialog
import io.zalsarix.feature.dashboard.impl.presentation.support.portfolioDialog
import io.zalsarix.feature.dashboard.impl.presentation.support.showSuccessAddWalletDialog
import io.zalsarix.feature.debug.impl.models.FeatureTogglesState
import io.zalsarix.feature.debug.impl.presentation.FeatureToggleAction
import io.zalsarix.feature.debug.impl.presentation.FeatureToggleItem
import io.zalsarix.feature.more.impl.presentation.affiliate.ClipboardCopyAction
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleModelAction
import io.zalsarix.feature.twofa.impl.presentation.more.main.EventSenderAction
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaContentLambda2
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.showUpdateDialog
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.PageDialogSheet
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogContent
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.NotificationItem
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.progressIndicator
import io.zalsarix.lib.design.system.presentation.theme.CopyIcon
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialog
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Composes a header, a full-width lazy list and a bottom gap. The lazy list content is rebuilt
 * only when one of the five captured inputs changes, because all five are remember keys.
 */
fun coinListSheetContent(
    list: ImmutableParcelableList<*>,
    onSelect: (Nothing) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    HeaderRowLabel(stringResource(R.string.cryptocurrency_choice))
    val modifier = Modifier.fillMaxWidth()
    val lazyContent = remember(list, onSelect, scope, sheetState, onDismiss) {
        // Apart from the first argument, this call differs from the one in
        // walletSelectorSheetContent only in its trailing argument, 4 here and 5 there.
        l(list, onSelect, scope, sheetState, onDismiss, 4)
    }
    LazyColumn(modifier = modifier, content = lazyContent)
    Spacer(Modifier.height(20.dp))
}

/**
 * Same layout as coinListSheetContent, but the rows come from a WalletSelectorModel instead of a
 * list.
 */
fun walletSelectorSheetContent(
    model: WalletSelectorModel,
    onSelect: (Nothing) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    HeaderRowLabel(stringResource(R.string.cryptocurrency_choice))
    val modifier = Modifier.fillMaxWidth()
    val lazyContent = remember(model, onSelect, scope, sheetState, onDismiss) {
        l(model, onSelect, scope, sheetState, onDismiss, 5)
    }
    LazyColumn(modifier = modifier, content = lazyContent)
    Spacer(Modifier.height(20.dp))
}

/**
 * Renders one branch per FeatureTogglesState. Reading togglesState.value inside the lambda
 * subscribes this content to it. The reset and per-toggle actions receive togglesState itself, so
 * their writes recompose the list.
 */
fun featureTogglesContent(
    throwableState: MutableState<Throwable?>,
    togglesState: MutableState<FeatureTogglesState>,
    scope: CoroutineScope,
    clipboard: Clipboard,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    when (val value = togglesState.value) {
        // Empty state shows one fixed notice with the debug illustration and nothing else.
        FeatureTogglesState.Empty -> {
            NotificationItem(
                Modifier.fillMaxWidth().padding(16.dp),
                "Ни одного рубильника не найдено.",
                R.drawable.ill_debug_28,
            )
        }

        is FeatureTogglesState.Error -> {
            // Hands the failure over to the screen-level error state.
            throwableState.value = value.throwable
            // After the failure is handed up, only a short centred message is drawn in place of
            // the list.
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                Text(
                    "Облом :(",
                    color = paletteColor13,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        // While loading, only a top-centred progress indicator is shown.
        FeatureTogglesState.Loading -> {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                progressIndicator()
            }
        }

        is FeatureTogglesState.Success -> {
            // Remembered without keys, so one reset action is kept for as long as this branch
            // stays in composition. It writes through the shared togglesState.
            val resetToggles = remember { StateAction(togglesState, 9) }
            IconLabeledButton("Сбросить", resetToggles, Modifier.fillMaxWidth().padding(16.dp))
            value.featureToggleList.forEachIndexed { index, toggle ->
                val onToggle = remember(value, index, toggle) { c2(value, index, toggle, togglesState) }
                // The copy action captures the coroutine scope and clipboard, so the copy runs
                // outside composition.
                val onCopy = remember(scope, clipboard, toggle, context) {
                    FeatureToggleAction(scope, clipboard, toggle, context)
                }
                FeatureToggleItem(toggle, onToggle, onCopy, Modifier.fillMaxWidth())
                // Dividers go only between rows. With three toggles lastIndex is 2, so dividers
                // follow indices 0 and 1 only. An empty list draws just the reset button.
                if (index < value.featureToggleList.lastIndex) {
                    Divider(thickness = 1.dp, color = localCustomColorsPalette.current.divider)
                }
            }
        }
    }
}

/**
 * The selection callback bundles onSelect with the sheet state, the scope and onDismiss, and the
 * coin list is passed through unchanged.
 */
fun singleCoinSheetContent(
    list: ImmutableList<*>,
    onSelect: (Nothing) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    HeaderRowLabel(stringResource(R.string.cryptocurrency_choice))
    val onCoinSelect = remember(onSelect, scope, sheetState, onDismiss) {
        CurrencyDialogCallback(onSelect, scope, sheetState, onDismiss)
    }
    SingleCoinDialogContent(list, onCoinSelect)
    Spacer(Modifier.height(20.dp))
}

/**
 * Returns the scaffold body, which receives the scaffold's inner padding. Main content sits inside
 * a pull-to-refresh box, and the overlays that follow are each composed when their model field is
 * non-null or their flag is true. Several can be composed together, in the order written.
 */
fun dashboardContent(
    onEvent: (DashboardEvent) -> Unit,
    state: State<DashboardModel>,
    context: Context,
    showCurrencyDialog: MutableState<Boolean>,
    bottomNavigationState: State<BottomNavigationModel>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val pageContentState = remember { mutableStateOf<DialogPageContent?>(null) }
    val modifier = Modifier.padding(paddingValues)
    val pullToRefreshState = rememberPullToRefreshState()
    val onRefresh = remember(onEvent) { EventSenderAction(onEvent, 10) }
    PullToRefreshBox(
        isRefreshing = state.value.pull2refresh,
        onRefresh = onRefresh,
        modifier = modifier,
        state = pullToRefreshState,
    ) {
        // The main content lambda is invoked directly with the box scope, the current composer and
        // 0, instead of being called as a composable.
        MainTwoFaContentLambda2(onEvent, state, pageContentState, context).invoke(this, currentComposer, 0)
    }

    state.value.portfolioDialogDiagramList?.let { diagramList ->
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 13) }
        portfolioDialog(diagramList, onDismiss)
    }

    state.value.kycStatus?.let { kycStatus ->
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 14) }
        val onAction = remember(onEvent) { EventDispatchCallback(onEvent, 1) }
        showKycDialog(kycStatus, onDismiss, onAction)
    }

    when (val route = state.value.route) {
        is DashboardRoute.LaunchWallet -> {
            // The double-bang throws if ServiceLocator.application is not set, so the application
            // must be registered before this route can arrive.
            val launcher = ServiceLocator.application!!
                .featureApi(CoinFeatureApi::class.java)
                .assetFeatureLauncher()
            launcher.launch(context, route.assetId, route.networkId, route.walletId)
            // The launch runs during composition. ClearRoute must follow, or every recomposition
            // while route is still LaunchWallet would launch the asset screen again.
            onEvent(DashboardEvent.ClearRoute)
        }

        // With no pending route, nothing is drawn or launched.
        null -> Unit
    }

    if (state.value.showAddWalletDialog) {
        val walletCoinList = state.value.walletCoinList
        val onSelect = remember(onEvent) { EventDispatchCallback(onEvent, 2) }
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 15) }
        AddWalletDialog(walletCoinList, onSelect, onDismiss)
    }

    state.value.addedWalletCoinName?.let { addedWalletCoinName ->
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 16) }
        showSuccessAddWalletDialog(addedWalletCoinName, onDismiss)
    }

    state.value.throwable?.let { throwable ->
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 17) }
        ThrowableErrorDialog(throwable, onDismiss = onDismiss)
    }

    pageContentState.value?.let { pageContent ->
        val onDismiss = remember { GoogleModelAction(pageContentState, 10) }
        PageDialogSheet(pageContent, onDismiss, null)
    }

    state.value.walletAddressInfo?.let { walletAddressInfo ->
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 11) }
        val onAction = remember(onEvent) { EventCallback(onEvent, 29) }
        WalletAddressDialog(walletAddressInfo, onDismiss, onAction, null)
    }

    if (showCurrencyDialog.value) {
        // Unlike the other overlays, this dialog is driven by the caller-owned showCurrencyDialog,
        // not by the model. Its dismiss action is handed that MutableState.
        val launcher = ServiceLocator.application!!
            .featureApi(CurrencyFeatureApi::class.java)
            .currencyFeatureLauncher()
        val destiny = CurrencyDestiny.CLASSIC
        val onDismiss = remember { GoogleModelAction(showCurrencyDialog, 9) }
        val onSelect = remember(onEvent) { EventDispatchCallback(onEvent, 0) }
        launcher.CurrencyDialog(destiny, onDismiss, onSelect)
    }

    if (state.value.showTwoFaSuggestionDialog) {
        val onDismiss = remember(onEvent) { EventSenderAction(onEvent, 12) }
        EnableTwoFaSuggestionDialog(onDismiss)
    }

    bottomNavigationState.value.updateDialog?.let { updateDialog ->
        showUpdateDialog(updateDialog)
    }
}

/**
 * Builds one lazy-list row with a label and the address, and tapping anywhere in it copies the
 * address. Padding before clickable lies outside the touch area and padding after it lies inside.
 * The top 8dp gap is not tappable, while the 28dp horizontal and 4dp vertical insets are.
 */
fun walletAddressDetailsItem(
    scope: CoroutineScope,
    clipboard: Clipboard,
    address: String,
    context: Context,
    info: WalletAddressInfo,
): @Composable LazyItemScope.() -> Unit = {
    val onCopy = remember(scope, clipboard, address, context) {
        // info is not a key here because the copy action never receives it. Only the copied
        // address and its helpers are captured.
        ClipboardCopyAction(scope, clipboard, address, context, 1)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onCopy)
            .padding(horizontal = 28.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight with fill set to true gives the text column all width left over after the copy
        // icon. The end padding keeps the text off the icon.
        Column(modifier = Modifier.weight(1f, true).padding(end = 8.dp)) {
            val label = when (info.detailsType) {
                // NONE calls panic, so this item may only be built for addresses whose detailsType
                // is TAG or COMMENT.
                DetailsType.NONE -> panic()
                DetailsType.TAG -> stringResource(R.string.asset_address_tag)
                DetailsType.COMMENT -> stringResource(R.string.asset_address_tag_ton)
            }
            Text(
                label,
                color = paletteColor5,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                address,
                modifier = Modifier.padding(top = 4.dp),
                color = paletteColor18,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        CopyIcon(null)
    }
}
