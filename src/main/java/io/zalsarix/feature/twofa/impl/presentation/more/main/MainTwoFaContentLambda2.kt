/*
 * Renders one of two Compose screens from a single callable object, chosen by the secondary
 * constructor used: mode 0 draws the two-factor method list and mode 1 the dashboard. Both modes
 * read the screen model from the shared State on each composition. Mode 0 casts it to
 * MainTwoFaModel and treats the invoke argument as PaddingValues. Mode 1 casts it to
 * DashboardModel and ignores the argument. Clicks go out through listener objects that wrap
 * onAction, context or dialogState. In mode 0, dialogState also decides whether the
 * already-activated dialog is shown, so listeners given that state can open or close it.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main

import app.debug.actions.ScreenActions
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.HeaderSlotContent
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.presentation.support.AmlPanel
import io.zalsarix.feature.dashboard.impl.presentation.support.DefaultBanners
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioCard
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioLoadingContent
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreEventDispatcher
import io.zalsarix.feature.more.impl.presentation.main.composable.StatusTrailingContent
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleModelAction
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.AdviceBanners
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconField
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderRow
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.theme.BottomBarHeight
import io.zalsarix.lib.design.system.presentation.theme.BottomBarOffset

// Mode 0 renders the two-factor method list, mode 1 the dashboard content.
class MainTwoFaContentLambda2 private constructor(
    val mode: Int,
    val state: State<*>,
    val context: Context,
    val dialogState: MutableState<Boolean>,
    val onAction: (Any) -> Unit
) {
    /**
     * Builds mode 0. This overload and the next take the same four types in a different order, and
     * that order alone picks the mode.
     */
    constructor(
        state: State<*>,
        context: Context,
        dialogState: MutableState<Boolean>,
        onAction: (Any) -> Unit
    ) : this(0, state, context, dialogState, onAction)

    /**
     * Builds mode 1. Here onAction comes first and context last, the reverse of the mode 0
     * overload.
     */
    constructor(
        onAction: (Any) -> Unit,
        state: State<*>,
        dialogState: MutableState<Boolean>,
        context: Context
    ) : this(1, state, context, dialogState, onAction)

    /**
     * The scope argument and the state value must match the mode, or the casts below throw
     * ClassCastException. Mode 0 needs PaddingValues and a MainTwoFaModel. Any other mode needs a
     * DashboardModel.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 is tested, so any mode other than 0 takes the dashboard branch.
        when (mode) {
            0 -> {
                val paddingValues = scope as PaddingValues
                val m = state.value as MainTwoFaModel
                // Loading takes priority over the method list. If the model is not loading and
                // twoFaType is null, no list is drawn and only the error handling below can show
                // anything.
                if (m.isLoading) {
                    progressContainer(paddingValues)
                } else if (m.twoFaType != null) {
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {
                        BigIconField(
                            Modifier
                                .fillMaxWidth(1.0f)
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                            R.drawable.ic_2_fa_24
                        )
                        HeaderRowLabel(
                            stringResource(R.string.two_fa_choose_method),
                            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp)
                        )
                        // The SMS row is shown only when twoFaType is 1. The email and
                        // authenticator rows below are shown for any non-null type, so type 1
                        // gives three rows and any other non-null type gives two.
                        if (m.twoFaType == 1) {
                            val text = stringResource(R.string.two_fa_sms)
                            // Keyed on context, so the same listener instance is reused across
                            // recompositions until the context changes.
                            val listener = remember(context) { ScreenActions(context, 21) }
                            FlowFieldRow(
                                R.drawable.ic_phone_28,
                                text,
                                listener,
                                Modifier.fillMaxWidth(1.0f),
                                smsTrailingContent
                            )
                        }
                        val text2: String = stringResource(R.string.two_fa_email)
                        // The email and authenticator rows share NavigateTwoFaAction and differ
                        // only in the last argument, 0 here and 1 below.
                        val emailListener = remember(context) {
                            NavigateTwoFaAction(context, state, dialogState, 0)
                        }
                        FlowFieldRow(
                            R.drawable.ic_at_mark_24,
                            text2,
                            emailListener,
                            Modifier.fillMaxWidth(1.0f),
                            rememberComposableLambda(
                                122452995,
                                true,
                                StatusTrailingContent(state, 6, 0.toByte())
                            ) as @Composable () -> Unit
                        )
                        val text3: String = stringResource(R.string.two_fa_authenticator)
                        val authenticatorListener = remember(context) {
                            NavigateTwoFaAction(context, state, dialogState, 1)
                        }
                        FlowFieldRow(
                            R.drawable.ic_google_24,
                            text3,
                            authenticatorListener,
                            Modifier.fillMaxWidth(1.0f),
                            rememberComposableLambda(
                                1679566202,
                                true,
                                StatusTrailingContent(state, 5, 0.toByte())
                            ) as @Composable () -> Unit
                        )
                    }
                }
                // This check sits outside the loading/list branch, so an error is handled even
                // while the progress container is shown. With a null twoFaType the error replaces
                // the list as inline content. Otherwise it shows as a dialog over the list.
                val error = m.error
                if (error != null) {
                    if (m.twoFaType == null) {
                        // Keyed on onAction, so a new onAction lambda produces a new dispatcher.
                        val actionListener = remember(onAction) { MoreEventDispatcher(onAction, 29) }
                        ThrowableErrorContent(error, actionListener, null)
                    } else {
                        val dismissListener = remember(onAction) { EventSenderAction(onAction, 0) }
                        ThrowableErrorDialog(error, null, dismissListener)
                    }
                }
                // The dialog shows whenever dialogState is true. The NavigateTwoFaAction listeners
                // above receive the same dialogState.
                if (dialogState.value) {
                    // Remembered without keys, so it keeps the dialogState it first captured for
                    // as long as this call site stays in the composition.
                    val onDismiss = remember { GoogleModelAction(dialogState, 1) }
                    twoFaAlreadyActivatedDialog(onDismiss)
                }
            }
            else -> {
                // The bottom padding is the sum of the two bottom-bar theme values, applied after
                // verticalScroll so it is part of the scrolled content.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = BottomBarHeight + BottomBarOffset),
                    verticalArrangement = Arrangement.Top
                ) {
                    val portfolioModel = (state.value as DashboardModel).portfolioModel
                    if (portfolioModel != null) {
                        Spacer(Modifier.height(20.dp))
                        val onPortfolioClick = remember(onAction) { EventSenderAction(onAction, 18) }
                        // The click listener is remembered against onAction and attached through
                        // the clickable modifier.
                        PortfolioCard(portfolioModel, Modifier.clickable(onClick = onPortfolioClick))
                        val defaultBannerList = (state.value as DashboardModel).defaultBannerList
                        if (defaultBannerList != null) {
                            val onBannerClose = remember { b_2(dialogState, 17) }
                            val onBannerClick = remember { ActionCallback(onAction, 3) }
                            DefaultBanners(
                                defaultBannerList,
                                onBannerClose,
                                onBannerClick,
                                Modifier
                                    .fillMaxWidth(1.0f)
                                    .padding(top = 16.dp)
                            )
                        }
                    }
                    // The loading placeholder appears only with no portfolio and portfolioLoading
                    // true. With a portfolio present, the loading flag is ignored.
                    if ((state.value as DashboardModel).portfolioModel == null &&
                        (state.value as DashboardModel).portfolioLoading
                    ) {
                        PortfolioLoadingContent()
                    }
                    val title = stringResource(R.string.wallet_list_title)
                    // The expanded flag is read from the wallets model on each composition and
                    // passed to the header. The header's expand callback is an ActionCallback over
                    // onAction.
                    val expanded = (state.value as DashboardModel).walletsModel.isExpanded
                    val onExpandedChange = remember(onAction) { ActionCallback(onAction, 4) }
                    // Both header slots use HeaderSlotContent with the same state and onAction,
                    // differing only in the first argument, 6 for leading and 7 for trailing.
                    ExpandableHeaderRow(
                        title,
                        expanded,
                        onExpandedChange,
                        Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth(1.0f),
                        leadingContent = rememberComposableLambda(
                            1215972652,
                            true,
                            HeaderSlotContent(6, state, onAction)
                        ) as @Composable () -> Unit,
                        trailingContent = rememberComposableLambda(
                            -1149954909,
                            true,
                            HeaderSlotContent(7, state, onAction)
                        ) as @Composable () -> Unit
                    )
                    // This banner block is reached only when the portfolio is null, for example
                    // while it is still loading or after the loading placeholder above.
                    if ((state.value as DashboardModel).portfolioModel == null) {
                        val defaultBannerList = (state.value as DashboardModel).defaultBannerList
                        if (defaultBannerList != null) {
                            val onBannerClose = remember { b_2(dialogState, 18) }
                            val onBannerClick = remember(onAction) { ActionCallback(onAction, 5) }
                            DefaultBanners(
                                defaultBannerList,
                                onBannerClose,
                                onBannerClick,
                                Modifier
                                    .fillMaxWidth(1.0f)
                                    .padding(top = 16.dp)
                            )
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                    // The AML title and panel are drawn in every dashboard composition, whatever
                    // the portfolio or banner state.
                    HeaderRowLabel(stringResource(R.string.dashboard_aml_panel_title))
                    AmlPanel(
                        Modifier
                            .fillMaxWidth(1.0f)
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )
                    val adviceBannerList = (state.value as DashboardModel).adviceBannerList
                    if (adviceBannerList != null) {
                        // Keyed on context and onAction but not on dialogState, so a different
                        // dialogState instance would not rebuild this listener.
                        val onAdviceClick = remember(context, onAction) {
                            d_2(context, onAction, dialogState, 14)
                        }
                        AdviceBanners(adviceBannerList, onAdviceClick, Modifier.padding(top = 20.dp))
                    }
                    // The closing spacer adds 20 dp after the last item, on top of the column's
                    // bottom padding.
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}
