package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.ViewModelProvider
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.impl.models.ExtraFee
import io.zalsarix.feature.coin.impl.models.TransferInputData
import io.zalsarix.feature.coin.impl.models.TransferInputModel
import io.zalsarix.feature.coin.impl.models.TransferWalletPrice
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferInputSavedStateFacade
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.design.system.models.FeeModel
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.InputAmountStateFactory
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeRange
import io.zalsarix.lib.entity.models.temp.FeeType
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter

/**
 * Loads the transfer data once when the lifecycle is created. While it is resumed, it re-prices
 * the input whenever the selected fiat currency changes.
 */
internal class TransferInputViewModel(
    private val brokerRepository: BrokerRepository,
    private val coinColorInteractor: CoinColorInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val dispatchersProvider: DispatchersProvider,
    private val kycInteractor: KycInteractor,
    private val marketRepository: MarketRepository,
    private val preferencesContainer: PreferencesContainer,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateFacade: TransferInputSavedStateFacade,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<TransferInputEvent> {

    /**
     * Starts in the loading state, so the screen shows progress until the first load succeeds or
     * fails.
     */
    private val state: MutableState<TransferInputModel> = mutableStateOf(
        TransferInputModel(
            isLoading = true,
            transferType = savedStateFacade.getTransferArguments().transferType
        )
    )

    private val model: TransferInputModel
        get() = state.value

    private var resumeJob: Job? = null

    /**
     * Throws if read before the first successful load. Callers must check model.data for null
     * first.
     */
    val data: TransferInputData
        get() = model.data!!

    /**
     * Replaced on every makeTransferData call and also copied into
     * TransferInputData.transferWalletPrices.
     */
    private var transferWalletPrices: ImmutableList<TransferWalletPrice> = persistentListOf()

    private fun loadData() {
        val fiatCode = currencyInteractor.currencyState.value

        // Both requests must succeed. A failure in either one goes to onErrorLoading, and neither
        // partial result is applied.
        Single.zip(
            brokerRepository.getTransferHistory(savedStateFacade.getTransferArguments().coinCode, fiatCode)
                .flatMap { transferHistory ->
                    preferencesContainer.preferencesStorage.observeIsSecurityTransferWalletsEnabled()
                        .map { isSecurityTransferWalletsEnabled ->
                            if (isSecurityTransferWalletsEnabled.not()) {
                                // With the setting off, AML wallets are dropped here. They then
                                // appear neither in amlTransferWallets nor in the wallet price
                                // list.
                                transferHistory.copy(amlTransferWallets = emptyList())
                            } else {
                                transferHistory
                            }
                        }
                },
            marketRepository.getOrderBook(
                coinCode = savedStateFacade.getTransferArguments().coinCode,
                fiatCode = fiatCode,
            )
        ) { transferHistory, marketOrderBook -> transferHistory to marketOrderBook }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(
                { (transferHistory, marketOrderBook) ->
                    onDataLoaded(
                        makeTransferData(
                            transferHistory = transferHistory,
                            orderBook = marketOrderBook,
                            fiatCode = fiatCode
                        )
                    )
                    // The KYC refresh runs only after the data is shown. A failure records the
                    // error but keeps the loaded data and isLoading false.
                    viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                        withContext(dispatchersProvider.ioScheduler) {
                            runCatching {
                                kycInteractor.refreshKycStatus()
                            }
                        }.onSuccess { info ->
                            // The KYC status is only shown to users who are not verified
                            if (info.kycStatus != KycStatus.USER_IS_VERIFIED) {
                                // A verified status is never written, so kycStatus keeps whatever
                                // value it already had.
                                state.value = model.copy(kycStatus = info.kycStatus)
                            }
                        }.onFailure { error ->
                            state.value = model.copy(throwable = error)
                        }
                    }
                },
                this::onErrorLoading
            )
            .let { addDisposable(it) }
    }

    /**
     * Clears any error left by an earlier failed load.
     */
    private fun onDataLoaded(data: TransferInputData) {
        state.value = model.copy(isLoading = false, throwable = null, data = data)
    }

    private fun updateData(data: TransferInputData) {
        setModel(model.copy(data = data))
    }

    private fun onErrorLoading(error: Throwable) {
        state.value = model.copy(isLoading = false, throwable = error)
    }

    override fun onCreate(owner: LifecycleOwner) {
        loadData()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Stops collecting currency changes while paused. Fetches already launched on
        // viewModelScope are not part of resumeJob and keep running.
        resumeJob?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        // A new collector is started on every resume, and onPause cancels the previous one.
        resumeJob = viewModelScope.launch(dispatchersProvider.mainDispatcher) {
            // Skips values before data is loaded, where `data` would throw. Also skips values
            // equal to the fiat code already in use.
            currencyInteractor.currencyState
                .filter { model.data != null && it != data.fiatCode }
                .collect { fiatCode ->
                    viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                        // Rebuilds the amount in the current input direction for the new fiat. The
                        // typed input value is kept as coinInput.
                        withContext(dispatchersProvider.ioScheduler) {
                            runCatching {
                                marketRepository.fetchCrypto(
                                    asset = savedStateFacade.getTransferArguments().coinCode,
                                    market = fiatCode
                                )!!
                            }
                        }.onSuccess { marketTicker ->
                            updateData(
                                data.copy(
                                    fiatCode = marketTicker.conversionCurrency,
                                    inputAmountState = if (data.isCoinInput()) InputAmountStateFactory.createCoinToFiat(
                                        coinCode = data.coinFormat.code,
                                        fiatCode = marketTicker.conversionCurrency,
                                        conversionPrice = marketTicker.marketPrice,
                                        input = data.inputAmountState.inputCurrency.input
                                    ) else InputAmountStateFactory.createFiatToCoin(
                                        coinCode = data.coinFormat.code,
                                        fiatCode = marketTicker.conversionCurrency,
                                        conversionPrice = marketTicker.marketPrice,
                                        input = data.inputAmountState.inputCurrency.input
                                    )
                                )
                            )
                        }.onFailure {
                            // Reverts the selected currency to the one still in data. That value
                            // equals data.fiatCode, so the filter above drops it and no new fetch
                            // starts.
                            currencyInteractor.setCurrency(data.fiatCode)
                            setModel(model.copy(throwable = it))
                        }
                    }
                }
        }
    }

    private fun makeTransferData(
        transferHistory: TransferHistory,
        orderBook: MarketOrderBook,
        fiatCode: String,
    ): TransferInputData {
        val isPartnerTransferAvailable = transferHistory.partnerTransferWallets
            .isNotEmpty()
        val spendingLimits = transferHistory.spendingLimits
        // Highest balance first. The default selection below therefore picks the richest account
        // wallet, or the richest transfer wallet if there are no account wallets.
        val transferWallets = transferHistory.transferWallets
            .sortedWith(WalletBalanceComparator())
        val accountWallets = transferHistory.accountWallets
            .sortedWith(WalletBalanceComparator())

        // Keyed by currency code, so wallets sharing a code produce one price entry. Entry order
        // follows first appearance across AML, account, then transfer wallets.
        transferWalletPrices = (transferHistory.amlTransferWallets + accountWallets + transferWallets).associate { wallet ->
            wallet.currencyCode to coinColorInteractor.getCoinColors(wallet.currencyCode.currencyCode)
        }.map { (coinCode, coinColors) ->
            TransferWalletPrice(
                coinCode = coinCode,
                coinColor = coinColors.lightColor,
                walletPrice = orderBook.getWalletPrices(coinCode, fiatCode)
            )
        }.toPersistentList()

        // Limits are clamped so none is negative. Partner and non-partner fees are looked up at
        // the minimum coin limit, and the AML fee at zero.
        return TransferInputData(
            transferWallets = transferWallets,
            accountWallets = accountWallets,
            amlTransferWallets = transferHistory.amlTransferWallets,
            selectedWallet = accountWallets.firstOrNull() ?: transferWallets.firstOrNull(),
            fiatCode = fiatCode,
            isTransferWithPartnerAvailable = transferHistory.isTransferWithPartnerAvailable &&
                    transferWallets.any { it.isBalanceEnough },
            coinInput = BigDecimal.ZERO,
            isCoinInput = true,
            onAmountChanged = this::onAmountChanged,
            coinFormat = transferHistory.coinFormat,
            inputAmountState = InputAmountStateFactory.createCoinToFiat(
                coinCode = transferHistory.coinFormat.code,
                fiatCode = fiatCode,
                conversionMultiplier =
                orderBook.getWalletPrices(transferHistory.coinFormat.code, fiatCode)
                    .currencyRate,
            ),
            regulatorySummary = transferHistory.regulatorySummary,
            partnerTransferSpendingLimits = SpendingLimits(
                maxValueInCoin = spendingLimits.maxValueInCoin.coerceAtLeast(BigDecimal.ZERO),
                maxValueInFiat = spendingLimits.maxValueInFiat.coerceAtLeast(BigDecimal.ZERO),
                minValueInCoin = spendingLimits.minValueInCoin.coerceAtLeast(BigDecimal.ZERO),
                minValueInFiat = spendingLimits.minValueInFiat.coerceAtLeast(BigDecimal.ZERO),
            ),
            transferWithPartnerExtraFee = computeExtraFee(
                withdraw = spendingLimits.minValueInCoin,
                fee = transferHistory.partnerWalletExtraFee,
                type = FeeType.TRANSFER_WITH_PARTNER,
                currentPrice = orderBook.getWalletPrices(transferHistory.coinFormat.code, fiatCode).currencyRate
            ),
            transferNoPartnerExtraFee = computeExtraFee(
                withdraw = spendingLimits.minValueInCoin,
                fee = transferHistory.walletExtraFee,
                type = FeeType.TRANSFER_NO_PARTNER,
                currentPrice = orderBook.getWalletPrices(transferHistory.coinFormat.code, fiatCode).currencyRate
            ),
            amlExtraFee = computeExtraFee(
                withdraw = BigDecimal.ZERO,
                fee = transferHistory.amlWalletExtraFee,
                type = FeeType.TRANSFER_NOW,
                currentPrice = orderBook.getWalletPrices(transferHistory.coinFormat.code, fiatCode).currencyRate,
            ),
            transferType = TransferType.TRANSFER,
            isPartnerTransferAvailable = isPartnerTransferAvailable,
            whitelist = transferHistory.whitelist,
            aml = transferHistory.aml,
            amlWallets = transferHistory.amlWallets,
            partnerTransferAbilityText = transferHistory.partnerTransferAbilityText,
            transferWalletPrices = transferWalletPrices.toImmutableList(),
        )
    }

    /**
     * The input mode follows the type of the new state, so switching direction in the field also
     * flips isCoinInput.
     */
    private fun onAmountChanged(newInputAmountState: InputAmountState) {
        setModel(
            model.copy(
                data = data.copy(
                    inputAmountState = newInputAmountState,
                    isCoinInput = newInputAmountState is InputAmountState.CoinInputAmountState
                )
            )
        )
    }

    companion object {

        val Factory = viewModelFactory {
            initializer {
                // The recipe of HistoryCreationDispatcher(27): every dependency from the app's features.
                val f = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as FeatureContainer
                TransferInputViewModel(
                    brokerRepository = f.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    coinColorInteractor = f.getFeature(CoinColorFeatureApi::class.java).getCoinColorInteractor(),
                    currencyInteractor = f.getFeature(CurrencyFeatureApi::class.java).interactor,
                    dispatchersProvider = f.getFeature(CoroutinesApi::class.java).dispatchersProvider,
                    kycInteractor = f.getFeature(KycFeatureApi::class.java).getKycInteractor(),
                    marketRepository = f.getFeature(RemoteServiceFeatureApi::class.java).marketRepository,
                    preferencesContainer = f.getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    schedulersProvider = f.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateFacade = TransferInputSavedStateFacade(createSavedStateHandle())
                )
            }
        }

        /**
         * Returns null when no fee is configured. The fiat amounts are the coin fees times
         * currentPrice, e.g. 0.002 coin at 30000 gives 60.
         */
        private fun computeExtraFee(
            withdraw: BigDecimal,
            fee: Fee?,
            type: FeeType,
            currentPrice: BigDecimal
        ): ExtraFee? {
            val resultFee = fee?.let {
                val findOptimalFee = findFee(withdraw, fee.optimalRanges)
                val findPriorFee = findFee(withdraw, fee.priorityRanges)

                return ExtraFee(
                    feeType = type,
                    originFee = fee,
                    optimalFee = FeeModel(
                        coinFee = findOptimalFee,
                        fiatFee = findOptimalFee.multiply(currentPrice)
                    ),
                    priorFee = FeeModel(
                        coinFee = findPriorFee,
                        fiatFee = findPriorFee.multiply(currentPrice)
                    )
                )
            }
            return resultFee
        }

        /**
         * Ranges are half-open, [from, to). A withdraw matching no range gets the last range's
         * fee. For example, with [0,1)→0.001 and [1,10)→0.002, a withdraw of 10 gives 0.002. An
         * empty list throws NoSuchElementException from last().
         */
        private fun findFee(withdraw: BigDecimal, withdrawRanges: List<FeeRange>): BigDecimal {
            return withdrawRanges.firstNotNullOfOrNull { range: FeeRange ->
                if (withdraw >= range.from && withdraw < range.to) range.fee else null
            } ?: withdrawRanges.last().fee
        }

        /**
         * Prices exactly one unit, so the result works as a per-unit rate.
         */
        private fun MarketOrderBook.getWalletPrices(
            walletCode: WalletCode,
            fiatCode: String,
        ): TransferWalletNativePrice =
            priceWallet(
                amount = BigDecimal.ONE,
                walletCode = walletCode,
                fiatCode = fiatCode
            )
    }

    private fun setModel(model: TransferInputModel) {
        state.value = model
    }
}
