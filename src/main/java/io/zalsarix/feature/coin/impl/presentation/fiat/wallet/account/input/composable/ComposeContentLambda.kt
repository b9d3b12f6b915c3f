package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
/* Out of the build (see README): imports of the other kinds.
import androidx.compose.runtime.d_2
*/
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import app.screens.EventDispatchAction
import app.screens.ScreenCallbacks

/* Out of the build (see README): imports of the other kinds.
import handlers.FlagStateAction
import handlers.ValueChangeAction

import io.zalsarix.feature.aml.impl.models.AmlOrderModel
import io.zalsarix.feature.aml.impl.presentation.order.InfoRow
import io.zalsarix.feature.aml.impl.presentation.order.RiskHeader
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountDetailsInputModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.DepositListBuilder
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.DetailsActionCallback
import io.zalsarix.feature.coin.impl.presentation.phone.SelectionCallback
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.launcher.CurrencyFeatureLauncher
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionModel
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.presentation.support.WalletPlaceholder
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.language.api.launcher.LanguageLauncher
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsModel
import io.zalsarix.feature.more.impl.presentation.active.sessions.SessionsListContent
*/
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreEventDispatcher
/* Out of the build (see README): imports of the other kinds.
import io.zalsarix.feature.more.impl.presentation.main.composable.StateTrailingContent
*/
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel
/* Out of the build (see README): imports of the other kinds.
import io.zalsarix.feature.twofa.impl.presentation.more.main.ActionCallback
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.presentation.compose.ErrorAlert
import io.zalsarix.lib.common.presentation.compose.ErrorContent
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
*/
import io.zalsarix.lib.design.system.presentation.compose.IconButton
/* Out of the build (see README): imports of the other kinds.
import io.zalsarix.lib.design.system.presentation.compose.ProgressComponent
import io.zalsarix.lib.design.system.presentation.compose.TextFieldComponent
import io.zalsarix.lib.design.system.presentation.compose.buttonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRowComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponent
import io.zalsarix.lib.design.system.presentation.theme.AccentColor
import io.zalsarix.lib.design.system.presentation.theme.CaptionColor
import io.zalsarix.lib.design.system.presentation.theme.InactiveIconColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.SectionTitleColor
import io.zalsarix.lib.design.system.presentation.withTestTag

import sh.calvin.reorderable.ReorderableColumn

import app.investments.actions.WalletItemContent
*/

/**
 * Renders one of ten content blocks, picked by kind. Each block casts stateSource.value to the
 * model type it expects, so pairing a kind with the wrong state fails with ClassCastException
 * during composition.
 */
class ComposeContentLambda(
    private val kind: Int,
    private val stateSource: State<*>,
    private val onAction: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {

    /* Out of the build (see README): kind 5's constructor.
    /**
     * Without an explicit kind, the instance renders the settings content (kind 5).
     */
    constructor(stateSource: State<*>, onAction: (Any?) -> Unit) : this(5, stateSource, onAction)
    */

    /**
     * p2 must be the Composer and p3 the Int change flags, or the casts below throw. p1 is only
     * used as PaddingValues by kinds 0, 1, 5 and 8, and the other kinds ignore it. Any kind
     * outside 0..8, negatives included, renders the language list.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // kind is fixed for the instance, so every invocation takes the same branch.
        val content: @Composable (Any?) -> Unit = when (kind) {
            /* Out of the build (see README): kinds 0-3.
            0 -> { argument -> AccountDetailsInputContent(argument as PaddingValues) }
            1 -> { argument -> DepositContent(argument as PaddingValues) }
            2 -> { _ -> CurrencySearchField() }
            3 -> { _ -> ActiveSessionsContent() }
            */
            4 -> { _ -> DebugAction() }
            /* Out of the build (see README): kinds 5-8 and the language list.
            5 -> { argument -> SettingsContent(argument as PaddingValues) }
            6 -> { _ -> ReorderAction() }
            7 -> { _ -> WalletsContent() }
            8 -> { argument -> AmlOrderContent(argument as PaddingValues) }
            else -> { _ -> LanguageListContent() }
            */
            else -> { _ -> }
        }
        // A composable lambda is compiled into a ComposableLambda, which also takes the composer and the change flags
        // (a cast to Function3 fails: Kotlin reads its arity as 2, the first function type it implements)
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
    }

    /* Out of the build (see README): kinds 0-3, bodies of other screens (coin account input, deposit, currency search, active sessions) that nothing built constructs.
    @Composable
    private fun AccountDetailsInputContent(paddingValues: PaddingValues) {
        // The inner column takes weight 1f and does the scrolling, so the confirm button stays
        // pinned below the fields instead of scrolling away with them.
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 8.dp),
            ) {
                // Fields render in model order. Each callback is remembered with the field as a
                // key, so a changed field gets a new callback while unchanged ones keep theirs.
                for (field in (stateSource.value as AccountDetailsInputModel).fields) {
                    AccountField(field, remember(onAction, field) { d_2(10, onAction, field) })
                    Spacer(Modifier.height(20.dp))
                }
            }
            // Only the scrolling column receives paddingValues, so the button adds navigation-bar
            // insets itself. enabled is read from the current model on every recomposition.
            ButtonComponent(
                stringResource(R.string.fiat_account_input_confirm),
                remember(onAction) { EventDispatchAction(onAction, 4) },
                Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                enabled = (stateSource.value as AccountDetailsInputModel).isConfirmEnabled,
            )
        }
    }

    @Composable
    private fun DepositContent(paddingValues: PaddingValues) {
        // The list builder gets the State object rather than its value and is remembered only on
        // onAction, so it reads the current value whenever the list content runs.
        val state = remember { stateSource }
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .navigationBarsPadding(),
            content = remember(onAction) { DepositListBuilder(state, onAction) },
        )
    }

    @Composable
    private fun CurrencySearchField() {
        TextFieldComponent(
            (stateSource.value as CurrencyCollectionModel).searchQuery,
            remember(onAction) { ValueChangeAction(onAction, 7) },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            placeholder = stringResource(R.string.conversion_currency_search),
            leadingIcon = {
                Icon(painter = painterResource(R.drawable.ic_search_24), contentDescription = null)
            },
        )
    }

    @Composable
    private fun ActiveSessionsContent() {
        // Progress and the session list are mutually exclusive. When loading has finished and
        // sessions is null, neither is shown.
        if ((stateSource.value as ActiveSessionsModel).isLoading) {
            ProgressComponent(PaddingValues(bottom = 20.dp))
        } else {
            val sessions = (stateSource.value as ActiveSessionsModel).sessions
            if (sessions != null) {
                LazyColumn(
                    modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
                    content = remember(sessions, onAction) { SessionsListContent(sessions, onAction, 0) },
                )
            }
        }
        // The error alert is independent of the branch above, so it can appear together with the
        // progress indicator or the list.
        val error = (stateSource.value as ActiveSessionsModel).error
        if (error != null) {
            ErrorAlert(error, onRetry = remember(onAction) { EventDispatchAction(onAction, 21) })
        }
    }
    */

    @Composable
    private fun DebugAction() {
        // When debug is disabled this emits nothing, leaving no empty button slot.
        if ((stateSource.value as MoreModel).isDebugMode) {
            IconButton(R.drawable.ill_debug_28, remember(onAction) { MoreEventDispatcher(onAction, 17) })
        }
    }

    /* Out of the build (see README): kinds 5-8 and the language list, bodies of other screens (More settings, dashboard reorder and wallets, AML order, languages) that nothing built constructs.
    @Composable
    private fun SettingsContent(paddingValues: PaddingValues) {
        val state = remember { stateSource }
        // Picker visibility is local UI state rather than part of the model. It resets to false
        // whenever this content leaves composition.
        val showLanguagePicker: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showCurrencyPicker: MutableState<Boolean> = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 20.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.settings_app_section),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 20.dp),
                color = SectionTitleColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
            )
            // The trailing content is remembered on state and cast because the parameter takes a
            // composable lambda.
            FlowFieldRowComponent(
                R.drawable.ic_bell_24,
                stringResource(R.string.more_settings_notifications),
                remember(onAction) { DetailsActionCallback(3, state, onAction) },
                Modifier
                    .withTestTag("marketingNotificationsFlowFieldView")
                    .fillMaxWidth(),
                remember(state) { StateTrailingContent(state, 4, 0) } as @Composable () -> Unit,
                stringResource(R.string.more_settings_notifications_tip),
            )
            FlowFieldRowComponent(
                R.drawable.ic_language_24,
                stringResource(R.string.locale_title),
                remember { FlagStateAction(showLanguagePicker, 26) },
                Modifier
                    .withTestTag("languageFlowFieldView")
                    .fillMaxWidth(),
                { ChevronIcon() },
                stringResource(R.string.settings_language_hint),
            )
            FlowFieldRowComponent(
                R.drawable.ic_star_24,
                stringResource(R.string.more_action_rate_app),
                remember(onAction) { MoreActionCallback(onAction, 25) },
                Modifier
                    .withTestTag("rateApplicationFlowFieldView")
                    .fillMaxWidth(),
                { ChevronIcon() },
                stringResource(R.string.settings_rate_app_hint),
            )
            FlowFieldRowComponent(
                R.drawable.ic_presentation_bargraph_24,
                stringResource(R.string.settings_display_currency),
                remember { FlagStateAction(showCurrencyPicker, 27) },
                Modifier
                    .withTestTag("displayCurrencyFlowFieldView")
                    .fillMaxWidth(),
                remember(state) { StateTrailingContent(state, 3, 0) } as @Composable () -> Unit,
                stringResource(R.string.settings_display_currency_hint),
            )
        }
        // The pickers are composed after the column, outside the scroll container.
        // ServiceLocator.application must be set at this point, or the !! throws
        // NullPointerException.
        if (showCurrencyPicker.value) {
            val launcher: CurrencyFeatureLauncher =
                ServiceLocator.application!!.getFeatureApi(CurrencyFeatureApi::class.java).launcher
            launcher.Content(
                CurrencyDestiny.CLASSIC,
                remember { FlagStateAction(showCurrencyPicker, 24) },
                remember { SelectionCallback(27) },
            )
        }
        // The language picker is shown only while its local flag is true, and it receives a flag
        // action bound to that same flag.
        if (showLanguagePicker.value) {
            val launcher: LanguageLauncher =
                ServiceLocator.application!!.getFeatureApi(LanguageFeatureApi::class.java).launcher
            launcher.Content(true, remember { FlagStateAction(showLanguagePicker, 25) })
        }
    }

    @Composable
    private fun ChevronIcon() {
        Icon(painter = painterResource(R.drawable.ic_chevron_right_24), contentDescription = null)
    }

    @Composable
    private fun ReorderAction() {
        // Reordering is offered only when the wallet section is expanded and holds at least two
        // wallets. With zero or one there is nothing to reorder.
        if ((stateSource.value as DashboardModel).walletsModel.isExpanded &&
            (stateSource.value as DashboardModel).walletsModel.walletList.size > 1
        ) {
            IconButtonComponent(
                R.drawable.ic_reorder,
                remember(onAction) { ActionCallback(onAction, 20) },
                Modifier.withTestTag("reorderButton"),
                if ((stateSource.value as DashboardModel).walletsModel.isDragActive) AccentColor else InactiveIconColor,
            )
        }
    }

    @Composable
    private fun WalletsContent() {
        // The top spacer is emitted in every state, including while placeholders are shown.
        Spacer(Modifier.height(8.dp))
        // A non-empty list makes the wallets reorderable. An empty list shows loading placeholders
        // instead.
        if ((stateSource.value as DashboardModel).walletsModel.walletList.isNotEmpty()) {
            ReorderableColumn(
                list = (stateSource.value as DashboardModel).walletsModel.walletList,
                onSettle = remember(onAction) { ScreenCallbacks(onAction, 6, 0) },
                modifier = Modifier.fillMaxWidth(),
                content = remember(stateSource, onAction) {
                    // The item content is remembered on both stateSource and onAction and cast to
                    // the slot type ReorderableColumn expects.
                    WalletItemContent(stateSource, onAction)
                } as @Composable ColumnScope.(Int, DashboardWalletModel, Boolean) -> Unit,
            )
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                val preloadingWalletsCount = (stateSource.value as DashboardModel).walletsModel.preloadingWalletsCount
                // A count of 0 or less gives an empty range, so the column stays empty. For
                // example, a count of 3 draws three placeholders.
                for (index in 0 until preloadingWalletsCount) {
                    WalletPlaceholder()
                }
            }
        }
        // The add-wallet button follows isAddWalletButtonVisible alone, independent of whether
        // wallets or placeholders are shown.
        if ((stateSource.value as DashboardModel).walletsModel.isAddWalletButtonVisible) {
            ButtonComponent(
                stringResource(R.string.wallet_create_new),
                remember(onAction) { ActionCallback(onAction, 19) },
                Modifier
                    .withTestTag("addWalletButton")
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                buttonColorScheme(),
                R.drawable.ic_plus_28,
                AccentColor,
            )
        }
    }

    @Composable
    private fun AmlOrderContent(paddingValues: PaddingValues) {
        val state = remember { stateSource }
        // The model is read once per composition. Loading takes priority over throwable, and the
        // details render only when neither applies.
        val model = state.value as AmlOrderModel
        if (model.isLoading) {
            ProgressComponent(paddingValues)
        } else if (model.throwable != null) {
            ErrorContent(model.throwable, remember(onAction) { ActionCallback(onAction, 21) }, null)
        } else {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(bottom = 20.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Each details section (address, cost, result, risks, date) appears only when its
                // value is non-null or non-empty, so a partly filled model shows only the sections
                // it has.
                val address = model.address
                if (address != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.aml_verification_address_title),
                            color = CaptionColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = address,
                            modifier = Modifier
                                .withTestTag("amlAddressText")
                                .padding(top = 4.dp),
                            color = localTextColorsPalette.current.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                val cost = model.cost
                if (cost != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                            .padding(vertical = 11.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(R.string.aml_verification_price_title),
                            color = CaptionColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = cost,
                            modifier = Modifier
                                .withTestTag("amlCheckPriceText")
                                .padding(top = 4.dp),
                            color = CaptionColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                val addressClean = model.isAddressClean
                val riskPercent = model.riskPercent
                // The result block needs both values. If only one of them is set, neither cell is
                // shown.
                if (addressClean != null && riskPercent != null) {
                    HeaderRowComponent(
                        stringResource(R.string.aml_verification_result_info_title),
                        Modifier.padding(top = 20.dp),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    ) {
                        // A true isAddressClean selects the low-probability text and false selects
                        // the high one.
                        InfoRow(
                            stringResource(R.string.aml_probability_of_blocking_title),
                            stringResource(
                                if (addressClean) R.string.aml_probability_of_blocking_low
                                else R.string.aml_probability_of_blocking_high,
                            ),
                            "amlProbabilityOfBlockingText",
                            Modifier.weight(1f),
                        )
                        // Both cells have weight 1f, so they split the row width equally around
                        // this 16 dp gap.
                        Spacer(Modifier.width(16.dp))
                        InfoRow(
                            stringResource(R.string.aml_risk_percent_title),
                            riskPercent,
                            "amlRiskPercentText",
                            Modifier.weight(1f),
                        )
                    }
                }
                if (model.riskList.list.isNotEmpty()) {
                    for (risk in model.riskList.list) {
                        RiskHeader(risk, remember(onAction) { ScreenCallbacks(onAction, 8, 0) }, Modifier.fillMaxWidth())
                    }
                }
                val date = model.date
                if (date != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp),
                    ) {
                        // Dividers sit above and below the date so it stands apart from the risk
                        // entries above it.
                        Divider(modifier = Modifier.fillMaxWidth(), color = localCustomColorsPalette.current.divider)
                        Text(
                            text = stringResource(R.string.aml_verification_time_title),
                            modifier = Modifier.padding(top = 12.dp),
                            color = CaptionColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = date,
                            modifier = Modifier
                                .withTestTag("amlCheckDateText")
                                .padding(top = 4.dp),
                            color = localTextColorsPalette.current.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp),
                            color = localCustomColorsPalette.current.divider,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun LanguageListContent() {
        // The header is emitted outside the LazyColumn, so it stays fixed while the language list
        // scrolls.
        val state = remember { stateSource }
        HeaderRowComponent(stringResource(R.string.locale_title))
        LazyColumn(
            modifier = Modifier.padding(top = 8.dp),
            contentPadding = PaddingValues(bottom = 20.dp),
            content = remember(onAction) { DepositListBuilder(2, state, onAction) },
        )
    }
    */
}
