/*
 * Keeps the dashboard screen state in one StateFlow of DashboardModel and changes it in response
 * to UI events, lifecycle callbacks and loaded data. Each change copies the current model and
 * replaces it. loadDashboard merges five repository and interactor requests through Rx, and a
 * separate coroutine builds the recent-history list with one date header per day. Each start or
 * resume is undone by its pair: onStop cancels the currency collection started in onStart, and
 * onPause drops the socket subscription made in onResume. Errors from Rx chains and coroutines are
 * logged and stored in the model's throwable field for the UI.
 */
package io.zalsarix.feature.dashboard.impl.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractor
import io.zalsarix.feature.dashboard.impl.models.DashboardHistoryItem
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.models.WalletsModel
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardModelsConverter
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardRoute
import io.zalsarix.feature.dashboard.impl.models.DashboardSourceModel
import app.dashboard.bridge.MultiFunctionAdapter
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.network.socket.api.data.SocketDataSource
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.AssetHistoryFilter
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.lib.format.DateFormatUtils
import io.zalsarix.lib.format.FiatFormat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.math.BigDecimal
import java.util.Calendar

/**
 * ViewModel экрана Dashboard.
 *
 * При [onResume] подписывается на цены через [SocketDataSource], при [onStart] — на смену валюты
 * отображения и повторяет загрузку данных.
 *
 * Добавление кошелька и переход к кошельку выполняются через [executeForVerifiedUser] — KYC и
 * подписание контракта проверяются **до** действия.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class DashboardViewModel(
    private val brokerRepository: BrokerRepository,
    private val coinColorInteractor: CoinColorInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val modelsConverter: DashboardModelsConverter,
    private val dispatchersProvider: DispatchersProvider,
    private val kycInteractor: KycInteractor,
    private val marketRepository: MarketRepository,
    val preferencesContainer: PreferencesContainer,
    private val schedulersProvider: RxSchedulersProvider,
    val socketDataSource: SocketDataSource,
    private val twoFaProposalInteractor: TwoFaProposalInteractor
) : AppViewModel(),
    DefaultLifecycleObserver,
    EventHandler<DashboardEvent> {

    /**
     * The first model uses the display currency current at construction time and the wallet count
     * stored in user preferences, with an empty coin list until loadDashboard returns.
     */
    private val modelState =
        MutableStateFlow(
            DashboardModel(
                fiatCode = currencyInteractor.currencyState.value,
                walletsModel = WalletsModel(preloadingWalletsCount = preferencesContainer.userPreferences.walletsCount),
                walletCoinList = persistentListOf()
            )
        )

    /**
     * Read-only view of modelState for the UI; every write goes through updateModel.
     */
    val model: StateFlow<DashboardModel> = modelState.asStateFlow()

    /**
     * Holds the last zip subscription from loadDashboard, so the next load can dispose it first
     * and only the newest result is applied.
     */
    private var updateObserver: ConsumerSingleObserver<*>? = null

    /** The orders behind [DashboardModel.lastOrdersList], for their sheets. */
    private var lastOrders: List<HistoryOrder> = emptyList()

    /**
     * Quote rates keyed by crypto code; formatRate reads them. An absent key makes formatRate
     * return an empty string.
     */
    var decimalRates = LinkedHashMap<String, BigDecimal>()
    private val lifecycleDisposables = CompositeDisposable()
    private val socketDisposables = CompositeDisposable()
    private var startJob: Job? = null

    /**
     * Handler passed to the coroutines in this class: an uncaught exception is logged and then
     * stored in the model's throwable field.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            updateModel(modelState.value.copy(throwable = throwable))
        }

    /**
     * Subscribes to the two-factor proposal stream and starts the proposal check as soon as the
     * view model is created, before any lifecycle callback.
     */
    init {
        twoFaProposalInteractor
            .observeShowProposal()
            .observeOn(schedulersProvider.mainScheduler)
            .let { flowable ->
                addDisposable(
                    flowable.subscribe(
                        { event -> updateModel(modelState.value.copy(showTwoFaSuggestionDialog = event)) },
                        { throwable ->
                            Timber.e(throwable)
                            // A failure in the proposal stream also clears pull2refresh, so the UI
                            // does not keep showing a refresh in progress.
                            updateModel(
                                modelState.value.copy(
                                    throwable = throwable,
                                    pull2refresh = false
                                )
                            )
                        }
                    )
                )
            }

        // Runs after the subscriber above has been attached.
        twoFaProposalInteractor.checkProposal()

        // The KYC status value is dropped by ignoreElement; only completion or an error reaches
        // the RxUtils handlers.
        kycInteractor
            .kycStatusMapped()
            .subscribeOn(schedulersProvider.ioScheduler)
            .ignoreElement()
            .let { completable ->
                addDisposable(completable.subscribe(RxUtils.onCompleteAction, RxUtils.retryHandler))
            }
    }

    /**
     * Builds a text like "1 BTC = " plus the formatted rate in the crypto's conversion currency.
     * It uses displayCode for the label and code for the lookup.
     */
    fun formatRate(crypto: Crypto): String {
        val rate = decimalRates[crypto.code] ?: return ""
        return "1 ${crypto.displayCode} = " +
            FiatFormat.formatFiat(crypto.conversionCurrency, rate)
    }

    /**
     * Returns a one-off snapshot of the model for callers that do not collect the flow.
     */
    fun getModelState(): DashboardModel = modelState.value

    /**
     * Every branch reads modelState.value at the time it runs and writes a copy of it, so fields a
     * branch does not touch carry over unchanged.
     */
    override fun obtainEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.DismissKycDialog ->
                updateModel(modelState.value.copy(throwable = event.throwable, kycStatus = null))

            // Route is cleared after navigation so the same route is not handled again on the next
            // collection.
            DashboardEvent.ClearRoute -> updateModel(modelState.value.copy(route = null))

            DashboardEvent.DismissPortfolioDialog -> updateModel(modelState.value.copy(portfolioDialogDiagramList = null))

            DashboardEvent.DismissSuccessAddWalletDialog ->
                updateModel(modelState.value.copy(addedWalletCoinName = null))

            DashboardEvent.DismissAddWalletDialog -> updateModel(modelState.value.copy(showAddWalletDialog = false))

            is DashboardEvent.ExpandCollapseWallets ->
                updateModel(
                    modelState.value.copy(
                        walletsModel = modelState.value.walletsModel.copy(isExpanded = event.expand)
                    )
                )

            // Opens the diagram only when a portfolio model exists and its allocation is
            // non-empty; otherwise the event changes nothing.
            DashboardEvent.ShowPortfolioDialog -> {
                modelState.value.portfolioModel
                    ?.allocation
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { allocation ->
                        updateModel(modelState.value.copy(portfolioDialogDiagramList = allocation))
                    }
            }

            is DashboardEvent.AddWallet -> createWallet(event.walletCoin.coinCode)

            // The dialog opens only after the KYC and contract checks in executeForVerifiedUser
            // pass.
            DashboardEvent.OnAddWalletClick ->
                executeForVerifiedUser {
                    updateModel(modelState.value.copy(showAddWalletDialog = true))
                }

            // Toggles drag mode, so two clicks return it to its previous state.
            DashboardEvent.OnDragWalletsClick ->
                updateModel(
                    modelState.value.copy(
                        walletsModel =
                            modelState.value.walletsModel.copy(isDragActive = !modelState.value.walletsModel.isDragActive)
                    )
                )

            is DashboardEvent.OnReorder -> {
                // Moves the wallet by removing it and inserting it at the target index. For
                // example, with [A, B, C], from 0 to 2: removeAt(0) gives A and leaves [B, C],
                // then add(2, A) gives [B, C, A]. An index out of range throws.
                val currentModel = modelState.value
                val dashboardWalletList = currentModel.walletsModel.walletList.toMutableList().apply {
                    add(event.toIndex, removeAt(event.fromIndex))
                }.toImmutableList()
                val walletsModel = currentModel.walletsModel.copy(walletList = dashboardWalletList)
                updateModel(currentModel.copy(walletsModel = walletsModel))

                // Сохраняем новый порядок кошельков
                val walletIdsMap =
                    modelState.value.walletsModel.walletList.mapIndexed { index, wallet -> wallet.cryptoCode to index }.toMap()
                val walletSettings = WalletSettings(walletIdsMap)
                // The reordered list is already shown before the save finishes. A failed save only
                // sets throwable and does not restore the old order.
                addDisposable(
                    brokerRepository
                        .saveWalletSettings(walletSettings)
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .observeOn(schedulersProvider.mainScheduler)
                        .subscribe(RxUtils.onCompleteAction, { throwable ->
                            Timber.e(throwable)
                            updateModel(modelState.value.copy(throwable = throwable))
                        })
                )
            }

            is DashboardEvent.OnErrorChange -> updateModel(modelState.value.copy(throwable = event.throwable))

            // Clears the refresh flag before reloading; loadDashboard's error path clears it
            // again.
            DashboardEvent.Refresh -> {
                updateModel(modelState.value.copy(pull2refresh = false))
                loadDashboard()
            }

            is DashboardEvent.ShowWalletAddressDialog -> {
                val wallet = event.dashboardWalletModel
                // The address and details shown in the dialog come from the WalletAddress built
                // from the wallet's raw address. Code, name, details type and scheme come straight
                // from the wallet model.
                val address = WalletAddress.createFrom(wallet.address)
                updateModel(
                    modelState.value.copy(
                        walletAddressInfo =
                            WalletAddressInfo(
                                cryptoCode = wallet.cryptoCode,
                                cryptoName = wallet.cryptoName,
                                address = address.address,
                                details = address.details,
                                detailsType = wallet.detailsType,
                                scheme = wallet.scheme
                            )
                    )
                )
            }

            DashboardEvent.DismissWalletAddressDialog -> {
                updateModel(modelState.value.copy(walletAddressInfo = null))
            }

            // Hides the dialog and tells the interactor the proposal was shown.
            DashboardEvent.DismissTwoFaSuggestionDialog -> {
                updateModel(modelState.value.copy(showTwoFaSuggestionDialog = false))
                twoFaProposalInteractor.markProposalShown()
            }

            is DashboardEvent.OnWalletClick -> {
                // Navigation to the wallet is emitted only after the KYC and contract checks pass.
                executeForVerifiedUser {
                    updateModel(
                        modelState.value.copy(
                            route =
                                DashboardRoute.LaunchWallet(
                                    currencyCode = event.cryptoCode,
                                    currencyName = event.cryptoName,
                                    isFiat = event.isFiat
                                )
                        )
                    )
                }
            }

            DashboardEvent.LaunchMore -> panic()

            DashboardEvent.LaunchAllOperations -> updateModel(modelState.value.copy(route = DashboardRoute.AllOperations))

            // Only an order of the last loaded history opens; an unknown id changes nothing.
            is DashboardEvent.OnOperationClick ->
                lastOrders.firstOrNull { it.orderNumber == event.orderId }
                    ?.let { updateModel(modelState.value.copy(route = DashboardRoute.OpenOrder(it))) }
        }
    }

    /**
     * Replaces the whole model with newModel. Callers build it with copy from the current value.
     */
    fun updateModel(newModel: DashboardModel) {
        modelState.update { newModel }
    }

    /**
     * Cancels the previous zip subscription, then starts two independent loads: the Rx zip of
     * wallet, market and color data, and a coroutine for the order history. The coroutine from an
     * earlier call is not cancelled here.
     */
    fun loadDashboard() {
        updateObserver?.dispose()

        // The fiat code is read once, so all requests in this load use the same currency.
        val fiatCode = currencyInteractor.currencyState.value
        // Each request has its own subscribeOn on the io scheduler, so zip subscribes to all five
        // and they run concurrently.
        val walletDefaultRequest =
            brokerRepository
                .getCoinDetails(fiatCode)
                .subscribeOn(schedulersProvider.ioScheduler)

        val walletRequest =
            brokerRepository
                .getAvailableCurrencies()
                .subscribeOn(schedulersProvider.ioScheduler)

        val balanceRequest =
            marketRepository
                .getMarketSummary(fiatCode)
                .subscribeOn(schedulersProvider.ioScheduler)

        // A wallets response with null data is replaced by empty settings, so zip still gets a
        // value.
        val balancesRequest =
            brokerRepository
                .fetchWallets().map { it.data ?: WalletSettings(emptyMap()) }
                .subscribeOn(schedulersProvider.ioScheduler)

        val coinColorRequest = coinColorInteractor.loadCoinColors().subscribeOn(schedulersProvider.ioScheduler)

        // zip emits only when all five requests succeed. Any single error fails the whole chain
        // and goes to the error callback. If the combined result is not a DashboardSourceModel,
        // the cast throws inside the zipper, and that also goes to the error callback.
        val updateObserver =
            Single
                .zip(
                    walletDefaultRequest,
                    walletRequest,
                    balanceRequest,
                    balancesRequest,
                    coinColorRequest
                ) { defaultWallet, wallets, marketSummary, balances, coinColors ->
                    MultiFunctionAdapter(this)
                        .invoke(
                            defaultWallet, wallets, marketSummary, balances, coinColors
                        ) as DashboardSourceModel
                }.observeOn(schedulersProvider.mainScheduler)
                .subscribe({ sourceModel ->
                    DashboardUpdateHandler(this, 3).invoke(sourceModel)
                }, { throwable ->
                    Timber.e(throwable)
                    // On failure the previous model data stays in place; only throwable is set and
                    // the refresh flag is cleared.
                    updateModel(modelState.value.copy(throwable = throwable, pull2refresh = false))
                }) as ConsumerSingleObserver<*>

        // Registered for disposal with the view model and also kept in updateObserver, so the next
        // load can dispose it early.
        addDisposable(updateObserver)
        this.updateObserver = updateObserver
        // Runs on viewModelScope with exceptionHandler, so a failed history fetch ends up in the
        // model's throwable.
        viewModelScope.launch(exceptionHandler) {
            val assetHistory =
                withContext(dispatchersProvider.ioScheduler) {
                    // Asks for the newest DEFAULT_HISTORY_COUNT orders with a default filter, in
                    // the fiat currently stored in the model.
                    brokerRepository.fetchAssetHistory(
                        fiat = modelState.value.fiatCode,
                        historyCount = DEFAULT_HISTORY_COUNT,
                        filter = AssetHistoryFilter()
                    )
                }

            // The snapshot is taken after the fetch resumes. The loop below does not suspend, so
            // the final copy is based on the model as it was when the data arrived.
            val dashboardModel = modelState.value
            // Kept so that OnOperationClick can look up the full order by its number.
            lastOrders = assetHistory.orderList
            val history = ArrayList<DashboardHistoryItem>()
            // Days are computed in the device's default time zone, so the grouping follows local
            // midnight.
            val calendar = Calendar.getInstance()
            var lastDay: Int? = null
            // От новых операций к старым, перед первой операцией каждого дня — заголовок с датой
            for (order in assetHistory.orderList.sortedByDescending { it.createdAt }) {
                calendar.timeInMillis = order.createdAt
                val day = calendar.get(Calendar.DAY_OF_YEAR)
                // Orders are sorted newest first, so a header is added each time the day of year
                // differs from the previous order's. For example, orders at 10:00 and 09:00 on one
                // day and 18:00 the day before give header, row, row, header, row.
                if (lastDay == null || lastDay != day) {
                    lastDay = day
                    history.add(DashboardHistoryItem.DateHeader(DateFormatUtils.formatDate(order.createdAt)))
                }

                // The status checks come first, so an order with status 40 or 20 gets that icon
                // whatever its direction or type. Direction or type decides among the rest, and
                // the placeholder covers everything else.
                val icon =
                    when {
                        order.orderStatus == 40 -> R.drawable.ic_history_pending_24
                        order.orderStatus == 20 -> R.drawable.ic_remove_24
                        order.direction == OrderDirection.IN || order.orderType == 2 -> R.drawable.ic_history_buy_24
                        order.direction == OrderDirection.OUT || order.orderType == 3 -> R.drawable.ic_history_sell_24
                        else -> R.drawable.ic_coin_placeholder_17
                    }

                // Order type is checked before isExternal, so a listed type wins even when
                // isExternal is set. A null isExternal with an unlisted type gives an empty title.
                val title: UniText =
                    when {
                        order.orderType == 37 -> UniText.Resource(R.string.asset_order_type_referral)
                        order.orderType == 2 || order.orderType == 3 || order.orderType == 9 ->
                            UniText.Resource(R.string.asset_order_type_market)
                        order.orderType == 32 -> UniText.Resource(R.string.asset_order_type_refund)
                        order.orderType == 70 -> UniText.Resource(R.string.inactivity_fee_order_title)
                        order.orderType == 63 -> UniText.Resource(R.string.aml_payment_order_title)
                        order.isExternal == true -> UniText.Resource(R.string.asset_order_type_outer)
                        order.isExternal == false -> UniText.Resource(R.string.asset_order_type_inner)
                        else -> UniText.EmptyText
                    }

                // For type 9 the shown value and coin depend on direction and swap side. IN with
                // BUY shows amount in the target coin, IN otherwise shows orderCost. OUT with BUY
                // shows orderCost in the source coin, OUT otherwise shows amount. Every other
                // order shows amount in its own coin.
                val amount =
                    when {
                        order.orderType == 9 && order.direction == OrderDirection.IN ->
                            CoinFormatUtils.formatWithDisplayCode(
                                if (order.swapOrderType == SwapOrderType.BUY) order.amount else order.orderCost,
                                order.toCryptoCurrency.coinFormat,
                                false
                            )
                        order.orderType == 9 && order.direction == OrderDirection.OUT ->
                            CoinFormatUtils.formatWithDisplayCode(
                                if (order.swapOrderType == SwapOrderType.BUY) order.orderCost else order.amount,
                                order.fromCryptoCurrency.coinFormat,
                                false
                            )
                        else -> CoinFormatUtils.formatWithDisplayCode(order.amount, order.cryptoCurrency.coinFormat, false)
                    }

                // The sign is "+" only for direction IN. Any other direction, null included, gets
                // "-".
                val amountText =
                    UniText.ResourceParams(
                        R.string.exchange_order_amount_template,
                        persistentListOf(if (order.direction == OrderDirection.IN) "+" else "-", amount)
                    )

                // The final flag marks orders whose status is 20.
                history.add(
                    DashboardHistoryItem.OrderRow(
                        order.orderNumber,
                        icon,
                        title,
                        amountText,
                        order.createdAt,
                        order.orderStatus == 20
                    )
                )
            }

            // Writes only the history list; other fields come from the snapshot taken above.
            updateModel(dashboardModel.copy(lastOrdersList = history.toImmutableList()))
        }
    }

    /**
     * Runs the action only when KYC is not required or the user is verified, and the contract is
     * signed. Each call refreshes both statuses from their sources rather than using cached model
     * values.
     */
    private fun executeForVerifiedUser(action: () -> Unit) {
        launchHandled(exceptionHandler) {
            // 1) KYC-политика
            val result = kycInteractor.refreshKycStatus()
            // Storing kycStatus lets the UI show the KYC dialog; DismissKycDialog later sets it
            // back to null.
            if (result.isKycRequired && result.kycStatus != KycStatus.USER_IS_VERIFIED) {
                updateModel(modelState.value.copy(kycStatus = result.kycStatus))
                return@launchHandled
            }

            // 2) Контракт
            val isContractSigned =
                withContext(dispatchersProvider.ioScheduler) {
                    brokerRepository.getKycStatus().isSigned
                }

            if (!isContractSigned) {
                // An unsigned contract throws instead of running the action. The exception leaves
                // the launched block, so the action is never invoked.
                throw ContractSigningRequiredException()
            } else {
                action.invoke()
            }
        }
    }

    /**
     * Fetches a deposit address for the coin, which creates the wallet. It then shows the success
     * dialog with the coin name and reloads so the new wallet appears.
     */
    private fun createWallet(cryptoCode: String) {
        launchHandled(exceptionHandler) {
            val wallet =
                withContext(dispatchersProvider.ioScheduler) {
                    brokerRepository.fetchDepositAddress(cryptoCode)
                }

            modelState.value
                .copy(addedWalletCoinName = wallet.cryptoCurrency.coinFormat.name)
                .let(::updateModel)

            // Runs only after the address fetch succeeds; a failure skips both the dialog and the
            // reload.
            loadDashboard()
        }
    }

    /**
     * Clears the lifecycle disposables when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        lifecycleDisposables.clear()
    }

    /**
     * Drops the quote subscription while the screen is paused and asks the socket source to
     * schedule a reconnect.
     */
    override fun onPause(owner: LifecycleOwner) {
        socketDisposables.clear()
        socketDataSource.scheduleReconnect()
    }

    /**
     * Each resume adds one subscription and the matching pause clears it, so alternating calls
     * never leave two quote streams running.
     */
    override fun onResume(owner: LifecycleOwner) {
        val currencyFlowable =
            currencyInteractor
                .debouncedCurrency

        // The socket fetches prices for the currency from the debounced stream, so rapid currency
        // changes are coalesced before reaching the socket.
        socketDataSource.startFetching(currencyFlowable)

        val disposable =
            socketDataSource
                .observeCrypto()
                // Quotes come on the socket's io thread; the model and decimalRates are kept on the main thread.
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe({ socketPriceModel ->
                    DashboardUpdateHandler(this, 5).invoke(socketPriceModel)
                }, { throwable ->
                    Timber.e(throwable)
                })

        socketDisposables.add(disposable)
    }

    /**
     * StateFlow delivers its current value first, so every start immediately refreshes fiatCode
     * and calls loadDashboard. Every later currency change reloads again.
     */
    override fun onStart(owner: LifecycleOwner) {
        startJob =
            viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                currencyInteractor.currencyState.collect { fiatCode ->
                    updateModel(modelState.value.copy(fiatCode = fiatCode))
                    loadDashboard()
                }
            }
    }

    /**
     * Cancelling startJob stops currency-driven reloads while stopped; the next onStart collects
     * again from the current value.
     */
    override fun onStop(owner: LifecycleOwner) {
        lifecycleDisposables.clear()
        startJob?.cancel()
    }

    companion object {
        /**
         * Number of orders requested for the dashboard history.
         */
        private const val DEFAULT_HISTORY_COUNT = 20

        /**
         * Builds the view model through the AndroidX viewModelFactory DSL. Each dependency comes
         * from the matching call inside the initializer, and a new DashboardModelsConverter is
         * created for each instance.
         */
        val factory =
            viewModelFactory {
                addInitializer(DashboardViewModel::class) {
                    DashboardViewModel(
                        brokerRepository = brokerRepository(),
                        coinColorInteractor = coinColorInteractor(),
                        currencyInteractor = currencyInteractor(),
                        kycInteractor = kycInteractor(),
                        marketRepository = marketRepository(),
                        modelsConverter = DashboardModelsConverter(),
                        preferencesContainer = preferenceContainer(),
                        schedulersProvider = schedulersProvider(),
                        dispatchersProvider = dispatchersProvider(),
                        socketDataSource = socketDataSource(),
                        twoFaProposalInteractor = twoFaProposalInteractor()
                    )
                }
            }
    }
}
