/*
 * Drives an asset detail screen: it turns a loaded AssetModel into renderer models, buy/sell/send
 * flags and bottom-bar actions, and publishes them through LiveData and single-shot events.
 * AssetInteractor fetches content when the screen resumes, again on every debounced currency
 * emission, and when the chart time frame changes. Each successful model goes through
 * buildScreenState and is then stored in AssetSavedStateFacade.content. Many user entry points
 * read that stored content, plus the facade's assetCode and assetName, to emit an AssetRoute, so
 * they do nothing until a model with an asset has loaded. onResume's subscriptions live in
 * disposables3, which onPause and onCleared clear; the other subscriptions go through
 * addDisposable.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.text.format.DateFormat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.feature.coin.impl.toggle.SendViaEmailToggle
import io.zalsarix.feature.coin.impl.toggle.SendViaPhoneToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import kotlinx.coroutines.flow.flowOf

import com.casheron.R

import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor
import io.zalsarix.feature.coin.impl.models.AssetActions
import io.zalsarix.feature.coin.impl.models.AssetEvent
import io.zalsarix.feature.coin.impl.models.AssetModel
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.FrozenFundsRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryButtonRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.WalletAddressButtonRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.support.ActionsCalculator
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetContentConverter
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRoute
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetSavedStateFacade
import io.zalsarix.feature.coin.impl.presentation.asset.support.BuyCoin
import io.zalsarix.feature.coin.impl.presentation.asset.support.CoinURI
import io.zalsarix.feature.coin.impl.presentation.asset.support.FullAssetHistory
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenAmlVerification
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenAmlVerificationOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenInactivityFeeOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenInnerTransfer
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenMarketOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenOuterTransfer
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenReferralOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenRefundOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenSwapOrder
import io.zalsarix.feature.coin.impl.presentation.asset.support.SellCoin
import io.zalsarix.feature.coin.impl.presentation.asset.support.SendDialog
import io.zalsarix.feature.coin.impl.presentation.asset.support.SendViaAddress
import io.zalsarix.feature.coin.impl.presentation.asset.support.SendViaInnerEmail
import io.zalsarix.feature.coin.impl.presentation.asset.support.SendViaPhone
import io.zalsarix.feature.coin.impl.presentation.asset.support.SendViaQrCode
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.chart.models.BlueEntry
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.shared.DividerRendererView
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.design.system.models.Action
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.utils.CoinImageUtils
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import io.zalsarix.lib.format.FiatFormat
import io.zalsarix.lib.format.NumberFormatUtils
import io.zalsarix.lib.number.NumberUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Besides being a ViewModel, it must be registered as a lifecycle observer for onCreate, onResume
 * and onPause to run; otherwise no content is ever fetched. showAllHistoryRows is only forwarded
 * to convertHistory as use24HourFormat, and the factory fills it with the device 24-hour setting.
 */
internal class AssetViewModel(
    private val actionsCalculator: ActionsCalculator,
    private val analyticsPlugin: CoinAnalyticsPlugin,
    val assetInteractor: AssetInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val showAllHistoryRows: Boolean,
    private val contentConverter: AssetContentConverter,
    private val preferencesContainer: PreferencesContainer,
    val schedulersProvider: RxSchedulersProvider,
    val savedStateFacade: AssetSavedStateFacade,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<AssetEvent> {

    /**
     * Seeded from the restored content's isExpandedHistory, or true when nothing is saved yet. Its
     * current value is also passed to fetchAssetContent as assetNetwork.
     */
    private val expandedHistoryProcessor = BehaviorProcessor.createDefault(
        savedStateFacade.content?.isExpandedHistory ?: true
    )
    /**
     * Receives both Result failures from the mapping step and stream errors from every fetch
     * subscription; postValue lets either arrive off the main thread.
     */
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Holds only the onResume subscriptions, so pausing can drop them without touching those added
     * via addDisposable.
     */
    private val disposables3 = CompositeDisposable()
    val rendererModels = MutableLiveData<List<RendererModel>>()
    val titleText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val actionList = MutableLiveData<ImmutableList<Action>>()
    /**
     * Written by buildScreenState on every render; null means no model has been rendered yet, and
     * handleAction then ignores every action.
     */
    var assetActions: AssetActions? = null
    /**
     * Read by buildScreenState for the chart row; null renders the chart with an empty entry list.
     */
    var blueEntries: List<BlueEntry>? = null
    /**
     * Each route is delivered once as a SingleLiveEvent; the screen is expected to navigate from
     * it.
     */
    val routeEvent = SingleLiveEvent<AssetRoute>()
    val walletAddressEvent = SingleLiveEvent<WalletAddressInfo>()

    companion object {
        val factory = viewModelFactory {
            initializer {
                // The !! requires the Application in the CreationExtras, and the cast requires
                // that Application to implement FeatureContainer; either failing throws while the
                // ViewModel is created.
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!; val features = app as FeatureContainer
                val api = FeatureUtils.getFeatureChecked(app, CoinFeatureApi::class.java, CoinInnerApi::class.java)
                // Positional arguments must follow constructor order: the fifth, a Boolean, is the
                // device 24-hour setting, and the SavedStateHandle is wrapped so assetCode,
                // assetName and content survive process death.
                AssetViewModel(ActionsCalculator(), api.analyticsPlugin, api.assetInteractor, features.getFeature(CurrencyFeatureApi::class.java).interactor,
                    DateFormat.is24HourFormat(app), AssetContentConverter(), features.getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    features.getFeature(ReactiveApi::class.java).rxSchedulersProvider, AssetSavedStateFacade(createSavedStateHandle()))
            }
        }
    }

    /**
     * Falls back to FIVE_MINUTES in two cases: the preference is null, or it is not the exact name
     * of a TimeFrame constant, where valueOf throws IllegalArgumentException.
     */
    fun loadChartTimeFrame(): TimeFrame {
        val chartTimeFrame = preferencesContainer.applicationPreferences.chartTimeFrame
            ?: return TimeFrame.FIVE_MINUTES
        return try {
            TimeFrame.valueOf(chartTimeFrame)
        } catch (e: IllegalArgumentException) {
            TimeFrame.FIVE_MINUTES
        }
    }


    /**
     * Pure apart from one side effect: it stores the computed AssetActions in the field before
     * building rows. The returned Triple is content rows, the same actions, and the bottom-bar
     * buttons.
     */
    fun buildScreenState(
        model: AssetModel,
    ): Triple<List<RendererModel>, AssetActions, ImmutableList<Action>> {

        // Null when there is no asset. That is why isSendEnabled falls back to false, while an
        // empty address yields false directly.
        val hasAddress = model.asset?.address?.let { it.length > 0 }
        val hasBalance = model.limit.balance > BigDecimal.ZERO
        // Both lot limits being exactly zero disables buy and sell whatever the isBuy/isSell flags
        // say. BigDecimal == uses equals, so a zero with a different scale, such as 0.00, does not
        // count as zero here.
        val isZeroLimit = model.limit.minLotSize == BigDecimal.ZERO &&
            model.limit.maxLotSize == BigDecimal.ZERO

        // Sell additionally needs a positive balance. For example, isBuy and isSell both true with
        // balance 0 enables buy but not sell.
        val assetActions = AssetActions(
            isBuyEnabled = !isZeroLimit && model.limit.isBuy,
            isSellEnabled = !isZeroLimit && model.limit.isSell && hasBalance,
            isSendEnabled = hasAddress ?: false,
        )

        this.assetActions = assetActions
        val chartTimeFrame = loadChartTimeFrame()

        // A local copy shadows the field so the chart row always gets a non-null list.
        val blueEntries = blueEntries ?: emptyList()

        val isExpandedHistory = model.isExpandedHistory

        // Same test as hasAddress, but also true when there is no asset; it gates the
        // wallet-address button.
        val isAddressEmpty = model.asset?.address.isNullOrEmpty()

        // Rows are appended in display order: price, profit, chart, optional balance and frozen
        // funds, optional address button, optional history, then bottom padding. Dividers sit
        // between sections.
        val content = buildList<RendererModel> {
            // Asset price
            add(DividerRendererView.Model(R.dimen.offset_20dp))

            add(
                CoinPriceRendererView.Model(
                    coinImage = CoinImage.Remote(
                        url = CoinImageUtils.buildImageUrl(
                            model.crypto.code,
                            "%s/static/img/thumb?file=%s.png&w=%d",
                        ),
                    ),
                    caption = UniText.ResourceParams(
                        resId = R.string.asset_coin_caption_mask,
                        args = persistentListOf(model.crypto.displayCode),
                    ),
                    price = FiatFormat.format(
                        currency = model.crypto.conversionCurrency,
                        number = model.crypto.marketPrice,
                    ),
                ),
            )

            add(
                DividerRendererView.Model(R.dimen.offset_small),
            )

            add(
                CoinProfitRendererView.Model(
                    valueText = model.crypto.percentChange.let { percentChange ->
                        val profitSign = if (percentChange >= BigDecimal.ZERO) {
                            "+"
                        } else {
                            ""
                        }
                        // Rebuilds the previous price from the current one: with change p percent,
                        // the absolute change is ask / (100 + p) * p. For example, ask 110 and p
                        // 10 give 110 / 110 * 10 = 10.
                        val percentChangePrecise = BigDecimal.valueOf(100.0) + percentChange
                        // When p is -100 the divisor is zero and the formula would throw, so the
                        // whole ask is reported as lost, i.e. -ask.
                        val profitValue = if (NumberUtils.isZero(percentChangePrecise)) {
                            model.crypto.ask.negate()
                        } else {
                            // divide(divisor, HALF_UP) keeps the scale of ask, so ask 80.00 with p
                            // -20 gives 80.00 / 80.0 = 1.00, times -20 gives -20.00.
                            model.crypto.ask
                                .divide(percentChangePrecise, RoundingMode.HALF_UP)
                                .multiply(percentChange)
                        }
                        // A plus sign is prepended only for p >= 0; negative values get no prefix
                        // added here.
                        profitSign + FiatFormat.format(
                            currency = model.crypto.conversionCurrency,
                            number = profitValue,
                        )
                    },
                    percentText = UniText.ResourceParams(
                        resId = R.string.asset_rate_percent_mask,
                        args = persistentListOf(
                            NumberFormatUtils.formatPercents(
                                model.crypto.percentChange,
                                asFraction = true,
                            ),
                        ),
                    ),
                    valueColorRes = if (model.crypto.percentChange >= BigDecimal.ZERO) {
                        R.color.trend_up
                    } else {
                        R.color.trend_down
                    },
                    indicatorRes = if (model.crypto.percentChange >= BigDecimal.ZERO) {
                        R.drawable.ic_indicator_up
                    } else {
                        R.drawable.ic_indicator_down
                    },
                ),
            )

            // Chart
            add(
                DividerRendererView.Model(R.dimen.offset_20dp),
            )

            add(
                ChartRendererView.Model(
                    entries = blueEntries,
                    timeFrame = chartTimeFrame,
                ),
            )

            // Balance
            if (model.asset != null) {
                add(DividerRendererView.Model(R.dimen.offset_20dp))

                // The balance row takes its sign and color from the asset's own percentChange, not
                // the coin price change used above.
                val isPlus = model.asset.percentChange >= BigDecimal.ZERO
                val plus = if (isPlus) "+" else ""

                add(
                    BalanceRendererView.Model(
                        title = UniText.Resource(
                            resId = if (model.asset.address.isNotEmpty()) {
                                R.string.asset_wallet_balance
                            } else {
                                R.string.asset_asset_balance
                            },
                        ),
                        coinBalance = CoinFormatUtils.formatWithDisplayCode(
                            value = model.asset.balance,
                            coinFormat = model.asset.cryptoCurrency.coinFormat,
                            allDigits = false,
                        ),
                        fiatBalance = FiatFormat.format(
                            currency = model.asset.conversionCurrency,
                            number = model.asset.currencyBalance,
                        ),
                        profitValue = buildString {
                            append(plus)
                            append(
                                FiatFormat.format(
                                    currency = model.asset.conversionCurrency,
                                    number = model.asset.balanceChange,
                                ),
                            )
                        },
                        profitPercent = UniText.ResourceParams(
                            resId = R.string.asset_rate_percent_mask,
                            args = persistentListOf(
                                NumberFormatUtils.formatPercents(
                                    model.asset.percentChange,
                                    asFraction = true,
                                ),
                            ),
                        ),
                        profitColor = if (isPlus) {
                            R.color.trend_up
                        } else {
                            R.color.trend_down
                        },
                        indicatorRes = if (isPlus) {
                            R.drawable.ic_indicator_up
                        } else {
                            R.drawable.ic_indicator_down
                        },
                    ),
                )

                // Only a strictly positive locked balance adds the frozen-funds row. It is
                // formatted with allDigits = true, unlike the main balance.
                val hasLockedBalance = model.asset.lockedBalance > BigDecimal.ZERO
                if (hasLockedBalance) {
                    add(
                        FrozenFundsRendererView.Model(
                            value = CoinFormatUtils.formatWithDisplayCode(
                                value = model.asset.lockedBalance,
                                coinFormat = model.asset.cryptoCurrency.coinFormat,
                                allDigits = true,
                            ),
                        ),
                    )
                }
            }

            // Wallet address
            if (!isAddressEmpty) {
                add(
                    WalletAddressButtonRendererView.Model(),
                )
            }

            // History
            model.asset
                ?.lastOrdersList
                ?.takeIf(List<*>::isNotEmpty)
                ?.let { orders ->
                    add(
                        HistoryHeaderRendererView.Model(
                            expanded = isExpandedHistory,
                        ),
                    )
                    // Collapsed history still shows the header with expanded = false. Order rows
                    // and the full-history button are added only when expanded.
                    if (isExpandedHistory) {
                        // Called on the converter's companion rather than on the injected
                        // contentConverter. The 24-hour flag comes from showAllHistoryRows.
                        AssetContentConverter.convertHistory(
                            orders = orders,
                            use24HourFormat = showAllHistoryRows,
                        ).let { addAll(it) }

                        add(HistoryButtonRendererView.Model())
                    }
                }

            // Bottom bar padding
            if (assetActions != AssetActions()) {
                // Padding is added only when assetActions differs from a default-constructed
                // AssetActions, presumably leaving room for the bottom bar when it has buttons.
                add(DividerRendererView.Model(R.dimen.content_bottom_padding))
            }
        }

        // Buttons keep a fixed Buy, Sell, Send order, each present only when its flag is set.
        val bottomButtons = buildList<Action> {
            if (assetActions.isBuyEnabled) {
                add(Action.Buy)
            }
            if (assetActions.isSellEnabled) {
                add(Action.Sell)
            }
            if (assetActions.isSendEnabled) {
                add(Action.Send)
            }
        }.toImmutableList()


        return Triple(content, assetActions, bottomButtons)
    }

    /**
     * Buy, sell and send-via-address need stored content with an asset and silently do nothing
     * otherwise. The remaining events route without checking content.
     */
    override fun obtainEvent(event: AssetEvent) {
        when (event) {
            AssetEvent.BuyExchange -> {
                // Analytics records the target currency from the coin format code before the buy
                // route is emitted.
                savedStateFacade.content?.asset?.run {
                    analyticsPlugin.selectSwap(
                        toCurrency = cryptoCurrency.coinFormat.code,
                    )
                    routeEvent.setValue(
                        BuyCoin(
                            cryptoCurrency = cryptoCurrency,
                        ),
                    )
                }
            }
            AssetEvent.SellExchange -> {
                savedStateFacade.content?.asset?.run {
                    analyticsPlugin.selectSwap(
                        fromCurrency = cryptoCurrency.coinFormat.code,
                    )
                    routeEvent.setValue(
                        SellCoin(
                            coin = cryptoCurrency,
                        ),
                    )
                }
            }
            AssetEvent.AmlVerification -> {
                routeEvent.setValue(
                    OpenAmlVerification(),
                )
            }
            AssetEvent.SendViaAddress -> {
                savedStateFacade.content?.asset?.run {
                    // Details type comes from the asset's currency. The facade's assetCode goes in
                    // as address and assetName as coinId, with no memo or amount.
                    val detailsType = CryptoCurrency.getDetailsType(cryptoCurrency)
                    routeEvent.setValue(
                        SendViaAddress(
                            address = savedStateFacade.assetCode,
                            coinId = savedStateFacade.assetName,
                            memo = null,
                            amount = null,
                            detailsType = detailsType,
                        ),
                    )
                }
            }
            // Uses only the facade's assetCode and assetName, so it routes even before content has
            // loaded.
            AssetEvent.SendViaEmail -> {
                savedStateFacade.run {
                    routeEvent.setValue(
                        SendViaInnerEmail(
                            email = assetCode,
                            coinId = assetName,
                        ),
                    )
                }
            }
            AssetEvent.SendViaQr -> {
                routeEvent.setValue(
                    SendViaQrCode,
                )
            }
            AssetEvent.SendViaPhone -> {
                savedStateFacade.run {
                    routeEvent.setValue(
                        SendViaPhone(
                            phone = assetCode,
                            coinId = assetName,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Handles bottom-bar taps; buy and sell are re-checked against the last rendered flags, so a
     * stale tap on a disabled action emits nothing.
     */
    fun handleAction(action: Action) {
        // No screen state has been built yet, so every action is ignored.
        val assetActions = assetActions ?: return

        var event: AssetRoute? = null

        val content = savedStateFacade.content
        val assetCode = savedStateFacade.assetCode

        // Evaluated before the action is examined, so every action requires stored content with a
        // non-null asset; the !! operators throw otherwise.
        val cryptoCurrency = content!!.asset!!.cryptoCurrency

        when {
            action == Action.Buy && assetActions.isBuyEnabled -> {
                analyticsPlugin.selectSwap(
                    toCurrency = assetCode,
                )
                event = BuyCoin(
                    cryptoCurrency = cryptoCurrency,
                )
            }
            action == Action.Sell && assetActions.isSellEnabled -> {
                analyticsPlugin.selectSwap(
                    fromCurrency = assetCode,
                )
                event = SellCoin(
                    coin = cryptoCurrency,
                )
            }
            // Send is not gated by isSendEnabled here. It opens the send dialog, enabled only when
            // the content reports AML verification as available (false when unknown).
            action == Action.Send -> {
                event = SendDialog(
                    enabled = savedStateFacade.content?.isAmlVerificationAvailable ?: false,
                )
            }
        }

        // Unmatched cases leave event null, and nothing is emitted.
        event?.let(routeEvent::setValue)
    }

    /**
     * flowOf evaluates the toggle once at call time, so the flow emits that single value and does
     * not follow later toggle changes.
     */
    fun getSendViaEmail() = flowOf(isToggleEnabled(SendViaEmailToggle))

    fun getSendViaPhone() = flowOf(isToggleEnabled(SendViaPhoneToggle))

    /** Whether the send sheet offers address verification, as the loaded content says. */
    val isAmlServiceAvailable get() = flowOf(savedStateFacade.content?.isAmlVerificationAvailable ?: false)

    /**
     * Needs a loaded asset; routes with the asset's guid and the facade's assetName.
     */
    fun openFullHistory() {
        savedStateFacade.run {
            val asset = content?.asset ?: return

            FullAssetHistory(
                assetId = asset.guid,
                assetName = assetName,
            ).let(routeEvent::setValue)
        }
    }

    /**
     * Looks up the first loaded history order with a matching orderNumber. An unknown number, or
     * no loaded content, emits nothing.
     */
    fun openHistoryOrder(order: String) {
        savedStateFacade.content
            ?.asset
            ?.lastOrdersList
            ?.firstOrNull {
                it.orderNumber == order
            }
            ?.let { historyOrder ->
                // Route by the numeric order type code
                when {
                    // Order-type codes are tested before isExternal, so an order with a listed
                    // type code gets its type-specific route even if isExternal is set.
                    historyOrder.orderType == 37 ->
                        OpenReferralOrder(
                            order = historyOrder,
                        )

                    historyOrder.orderType == 2 ||
                        historyOrder.orderType == 3 ->
                        OpenMarketOrder(
                            order = historyOrder,
                        )

                    historyOrder.orderType == 9 ->
                        OpenSwapOrder(
                            order = historyOrder,
                        )

                    historyOrder.orderType == 32 ->
                        OpenRefundOrder(
                            order = historyOrder,
                        )

                    historyOrder.orderType == 70 ->
                        OpenInactivityFeeOrder(
                            order = historyOrder,
                        )

                    historyOrder.orderType == 63 ->
                        OpenAmlVerificationOrder(
                            order = historyOrder,
                        )

                    // Reached only for unlisted type codes. A null isExternal falls through to
                    // else, and no route is emitted.
                    historyOrder.isExternal == true ->
                        OpenOuterTransfer(
                            order = historyOrder,
                        )

                    historyOrder.isExternal == false ->
                        OpenInnerTransfer(
                            order = historyOrder,
                        )

                    else -> null
                }
            }?.let(routeEvent::setValue)
    }

    /**
     * Turns a scanned or pasted string into a prefilled send route. It returns without routing
     * when there is no loaded asset or the asset has no address.
     */
    fun handleCoinUri(
        sendUri: String,
    ) {
        savedStateFacade.run {
            val asset = content?.asset ?: return
            val network = asset.cryptoCurrency.network

            if (asset.address.isEmpty()) {
                return
            }

            // Parsing happens inside runCatching, so a malformed string becomes a failed Result
            // instead of throwing.
            val uri = runCatching {
                CoinURI(network).apply {
                    parse(sendUri)
                }
            }

            // On a parse failure the raw input is passed through as memo with no amount. isFailure
            // and onSuccess exclude each other, so exactly one route is emitted.
            if (uri.isFailure) {
                SendViaAddress(
                    address = assetCode,
                    coinId = assetName,
                    memo = sendUri,
                    amount = null,
                    detailsType = CryptoCurrency.getDetailsType(asset.cryptoCurrency),
                ).let(routeEvent::setValue)
            }

            // A successful parse without an address parameter throws IllegalStateException from
            // error(); this is outside runCatching and propagates to the caller.
            uri.onSuccess { coinUri ->
                val address = coinUri.params["address"]
                    ?: error("Не был вызван метод parse или был завершен ошибкой")
                // An optional text parameter is appended to the address. For example, address abc,
                // text 42 and amount 1.5 give memo abc?dt=42 and amount 1.5.
                val text = coinUri.params["text"]?.let { "?dt=$it" }.orEmpty()

                // A non-numeric amount parameter makes the BigDecimal constructor throw
                // NumberFormatException, which also propagates to the caller.
                SendViaAddress(
                    address = assetCode,
                    coinId = assetName,
                    memo = address + text,
                    amount = coinUri.params["amount"]?.run(::BigDecimal),
                    detailsType = CryptoCurrency.getDetailsType(asset.cryptoCurrency),
                ).let(routeEvent::setValue)
            }
        }
    }

    /**
     * Persists the choice first, storing timeFrame.id, then refetches with the explicit timeFrame
     * so the chart does not depend on reading the preference back.
     */
    fun setChartTimeFrame(
        timeFrame: TimeFrame,
    ) {
        preferencesContainer.apply {
            applicationPreferences.setChartTimeFrame(timeFrame.id)

            savePreferences()
        }

        // Uses the currency state's current value rather than the debounced stream. The mapping
        // runs inside runCatching, so a failed mapping or cast to AssetModel becomes a failed
        // Result and does not end the stream. The fetch runs on the io scheduler and results
        // arrive on main.
        savedStateFacade.assetCode
            .let { assetCode ->
                assetInteractor
                    .fetchAssetContent(
                        coinCode = assetCode,
                        quoteCode = currencyInteractor.currencyState.value,
                        timeFrame = timeFrame, assetNetwork = expandedHistoryProcessor.value ?: true,
                    ).map { runCatching { AssetViewModelCallbacks(4, this).invoke(it) as AssetModel } }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(
                { result ->
                    result.onSuccess { model ->
                        with(buildScreenState(model)) {
                            // buildScreenState has already set the assetActions field. The content
                            // is stored only after rendering, so later handlers read the model
                            // that is on screen.
                            rendererModels.value = first
                            assetActions = second
                            actionList.value = third
                            savedStateFacade.content = model
                        }
                    }

                    // Mapping failures are reported per emission; the second subscribe argument
                    // handles errors that terminate the fetch stream itself.
                    result.onFailure(errorEvent::postValue)
                },
                errorEvent::postValue,
            )
            .apply { addDisposable(this) }
    }

    /**
     * Needs a loaded asset with a non-empty address. The address and its details come from
     * WalletAddress.createFrom; code, name, details type and scheme are attached.
     */
    fun openWalletAddress() {
        savedStateFacade.run {
            val asset = content?.asset ?: return

            if (asset.address.isEmpty()) {
                return
            }

            val walletAddress = WalletAddress
                .createFrom(asset.address)
                .let { walletAddress ->
                    WalletAddressInfo(
                        cryptoCode = assetCode,
                        cryptoName = assetName,
                        address = walletAddress.address,
                        details = walletAddress.details,
                        detailsType = CryptoCurrency.getDetailsType(asset.cryptoCurrency),
                        scheme = asset.scheme,
                    )
                }

            // postValue delivers on the main thread later, while analytics is recorded
            // immediately.
            walletAddressEvent.postValue(walletAddress)
            analyticsPlugin.share()
        }
    }

    /**
     * skip(1) drops the value the BehaviorProcessor replays on subscription, so only later changes
     * are written back. debounce(400 ms) then keeps only the last of rapid toggles, and a null
     * content simply drops the write.
     */
    override fun onCreate(owner: LifecycleOwner) {
        expandedHistoryProcessor
            .skip(1L)
            .debounce(400L, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe { isExpanded ->
                savedStateFacade.content?.isExpandedHistory = isExpanded
            }
            .apply { addDisposable(this) }
    }

    /**
     * Each resume logs a page view for the asset code and subscribes to debounced currency
     * changes. Every emission starts a content fetch in the chosen currency and the stored chart
     * time frame.
     */
    override fun onResume(owner: LifecycleOwner) {
        val assetCode = savedStateFacade.assetCode

        analyticsPlugin.viewPage(
            page = assetCode
        )

        // Observe for currency state changes
        currencyInteractor.debouncedCurrency
            .onBackpressureLatest()
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(
                { currency ->
                    assetInteractor
                        .fetchAssetContent(
                            coinCode = assetCode,
                            quoteCode = currency,
                            timeFrame = loadChartTimeFrame(), assetNetwork = expandedHistoryProcessor.value ?: true,
                        )
                        .observeOn(schedulersProvider.mainScheduler)
                        .map { runCatching { AssetViewModelCallbacks(4, this).invoke(it) as AssetModel } }
                        .subscribe(
                            { result ->
                                result.onSuccess { model ->
                                    with(buildScreenState(model)) {
                                        // A newer currency emission does not cancel an earlier
                                        // fetch still in flight; each fetch renders and stores its
                                        // model when its result arrives. Here the mapping runs on
                                        // the main scheduler, after observeOn.
                                        rendererModels.value = first
                                        assetActions = second
                                        actionList.value = third
                                        savedStateFacade.content = model
                                    }
                                }

                                // Each inner fetch subscription is also kept in disposables3, so
                                // pausing cancels in-flight fetches along with the currency
                                // observer.
                                result.onFailure(errorEvent::postValue)
                            },
                            errorEvent::postValue,
                        )
                        .apply { disposables3.add(this) }
                },
                errorEvent::postValue,
            )
            .apply { disposables3.add(this) }
    }

    /**
     * clear() disposes current subscriptions but leaves the container usable, which the next
     * onResume relies on.
     */
    override fun onPause(owner: LifecycleOwner) {
        disposables3.clear()
    }

    /**
     * Clears the onResume subscriptions in case the ViewModel is cleared without a preceding
     * onPause.
     */
    override fun onCleared() {
        super.onCleared()
        disposables3.clear()
    }
}
