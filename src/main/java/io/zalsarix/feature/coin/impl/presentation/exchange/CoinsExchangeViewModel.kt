/*
 * Backs a screen that swaps one coin for another: it loads the balances of the paid (from) and
 * bought (to) coins, fetches the pair's swap limits and its one-unit rate, validates the typed
 * amount and creates the order. Broker requests run through RxJava and post their results into
 * LiveData, and the MediatorLiveData fields recompute derived state whenever the assets, amount,
 * limits, rate or input side change. The typed amount is in the bought coin when isBuyAmount is
 * true and in the paid coin otherwise, and the rate converts between the two. Limits and rate need
 * both assets, so they are requested when the second asset arrives or the pair is swapped. Order
 * creation runs in a coroutine and ends in a route event to a success or error screen.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.initializer
import com.casheron.R
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin
import io.zalsarix.feature.coin.impl.models.CoinsExchangeModel
import io.zalsarix.feature.coin.impl.presentation.exchange.models.AdditionalInfoState
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeRate
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeValidationState
import io.zalsarix.feature.coin.impl.presentation.exchange.models.InputSettings
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeConverter
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRoute
import io.zalsarix.feature.coin.impl.presentation.exchange.support.ExchangeValidator
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.SwapLimits
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.format.NumberFormatUtils
import io.reactivex.Single
import androidx.lifecycle.ViewModelProvider
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.support.NoAssetsDialog
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenAssetChooseDialog
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenOrderCreationErrorScreen
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenSuccessOrderCreationScreen
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal
import java.math.RoundingMode

internal class CoinsExchangeViewModel(
    val exchangeConverter: CoinsExchangeConverter,
    val currencyInteractor: CurrencyInteractor,
    val brokerRepository: BrokerRepository,
    val schedulersProvider: RxSchedulersProvider,
    val savedStateHandle: SavedStateHandle,
    val exchangeValidator: ExchangeValidator,
    val analyticsPlugin: CoinAnalyticsPlugin,
    val dispatchersProvider: DispatchersProvider,
) : AppViewModel() {

    /**
     * Screen model kept in the SavedStateHandle under KEY_STATE, so it survives process death;
     * saveLimitsState is the only writer here and replaces the min and max limit texts through
     * copy.
     */
    val state: StateFlow<CoinsExchangeModel> = savedStateHandle.getStateFlow(key = KEY_STATE, initialValue = CoinsExchangeModel())

    @Volatile
    var swapLimits: SwapLimits? = null

    val message = MutableLiveData<String>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val routeEvent = SingleLiveEvent<CoinsExchangeRoute>()
    /**
     * True when the typed amount is in the bought (to) coin, false when it is in the paid (from)
     * coin; restored from EXTRA_IS_BUY_AMOUNT and defaults to true. It must never be set to null,
     * because buyAmount and saveLimitsState dereference it with !!.
     */
    val isBuyAmount = MutableLiveData(savedStateHandle.get<Boolean>(EXTRA_IS_BUY_AMOUNT) ?: true)

    val inputSettings = MediatorLiveData<InputSettings>()

    /**
     * Typed amount, seeded from EXTRA_AMOUNT or zero; currentAmount reads it with !!, so it must
     * stay non-null.
     */
    val amount = MutableLiveData(savedStateHandle.get<BigDecimal>(EXTRA_AMOUNT) ?: BigDecimal.ZERO)

    val minimumLimit = MutableLiveData<BigDecimal>()

    val maximumLimit = MutableLiveData<BigDecimal>()

    /**
     * Numeric price of one to-coin in the from coin, used by divideByRate and multiplyByRate;
     * until it arrives both of them return zero.
     */
    val exchangeRate = MutableLiveData<BigDecimal>()

    /**
     * True only when validateInput ends in VALID.
     */
    val canAccept = MediatorLiveData<Boolean>()

    /**
     * Text pushed into the input field on programmatic changes (limits applied, pair swapped,
     * starting amount restored), kept apart from amount.
     */
    val limitText = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()
    val fromAsset = MutableLiveData<ExchangeAsset?>()

    val toAsset = MutableLiveData<ExchangeAsset?>()

    val buyableAssets = MutableLiveData<List<RendererModel>>()

    val paymentAssets = MutableLiveData<List<RendererModel>>()

    val hasPairSelected = MediatorLiveData<Boolean>()

    val exchangeRateValue = MediatorLiveData<ExchangeRate?>()

    val additionalInfo = MutableLiveData<AdditionalInfoState>()

    val changeAllLabel = MutableLiveData<UniText>()

    val canExchange = MediatorLiveData<Boolean>()

    init {

        // Observed on the main scheduler because processFiatCode writes limitText with setValue,
        // which may only be called on the main thread.
        addDisposable(currencyInteractor.debouncedCurrency.observeOn(schedulersProvider.mainScheduler).subscribe(this::processFiatCode, this.errorEvent::postValue))

        // Mediator sources only fire while the mediator itself has an active observer, so these
        // recomputations run only while the screen observes the derived fields.
        canExchange.addSource(fromAsset) {
            updateCanExchange()
        }

        canExchange.addSource(toAsset) {
            updateCanExchange()
        }

        exchangeRateValue.addSource(fromAsset) {
            updateExchangeRate()
        }
        exchangeRateValue.addSource(toAsset) {
            updateExchangeRate()
        }
        inputSettings.addSource(fromAsset) {
            updateInputSettings()
        }
        inputSettings.addSource(toAsset) {
            updateInputSettings()
        }
        inputSettings.addSource(isBuyAmount) {
            updateInputSettings()
        }
        // Any change to the amount, limits, rate or source asset re-runs validation; isBuyAmount
        // is not a source here, so a side switch reaches validation through the min and max limits
        // that saveLimitsState posts once limits are known.
        canAccept.addSource(amount) {
            validateInput()
        }
        canAccept.addSource(minimumLimit) {
            validateInput()
        }
        canAccept.addSource(maximumLimit) {
            validateInput()
        }
        canAccept.addSource(exchangeRate) {
            validateInput()
        }
        canAccept.addSource(fromAsset) {
            validateInput()
        }
        hasPairSelected.addSource(fromAsset) {
            hasPairSelected.value = fromAsset.value != null && toAsset.value != null
        }
        hasPairSelected.addSource(toAsset) {
            hasPairSelected.value = fromAsset.value != null && toAsset.value != null
        }

        val fromCrypto: CryptoCurrency? = savedStateHandle[EXTRA_FROM_CRYPTO_CURRENCY]

        val toCrypto: CryptoCurrency? = savedStateHandle[EXTRA_TO_CRYPTO_CURRENCY]

        // With only the bought coin given, the user types the bought amount; with only the paid
        // coin, the input switches to the paid side; with both, limits are requested at once
        // because both codes are already known.
        if (fromCrypto == null && toCrypto != null) {
            loadAsset(toCrypto, false)
        } else if (toCrypto == null && fromCrypto != null) {
            loadAsset(fromCrypto, true)
            isBuyAmount.value = false
        } else if (toCrypto != null && fromCrypto != null) {
            obtainLimits(toCrypto.coinFormat.code, fromCrypto.coinFormat.code)
            loadAsset(toCrypto, false)
            loadAsset(fromCrypto, true)
        }
        // A positive starting amount is written back into the input text; zero leaves the field as
        // it is.
        amount.value?.also {
            if (it > BigDecimal.ZERO) {
                limitText.postValue(CoinFormatUtils.toInputText(it))
            }
        }
    }

    /**
     * Converts a paid-coin value into the bought coin at 8 decimals, half-up, e.g. 1 / 3 gives
     * 0.33333333. A missing or zero rate yields zero instead of a division error.
     */
    fun divideByRate(value: BigDecimal): BigDecimal {
        val rate = exchangeRate.value ?: BigDecimal.ZERO
        return if (rate > BigDecimal.ZERO) {
            value.divide(rate, 8, RoundingMode.HALF_UP)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Converts a bought-coin value into the paid coin without rounding, e.g. 0.5 at 65000 gives
     * 32500.0; a missing or zero rate yields zero.
     */
    fun multiplyByRate(value: BigDecimal): BigDecimal {
        val rate = exchangeRate.value ?: BigDecimal.ZERO
        return if (rate > BigDecimal.ZERO) {
            value.multiply(rate)
        } else {
            BigDecimal.ZERO
        }
    }

    val currentAmount: BigDecimal
        get() = amount.value!!

    val buyAmount: Boolean
        get() = isBuyAmount.value!!

    /**
     * Fetches the balance of one coin, valued in the current fiat state, and stores it as the from
     * (paid) or to (bought) asset. No observeOn is applied, so the callback runs on the emitting
     * thread, and every write in it uses postValue, which works from any thread.
     */
    fun loadAsset(item: CryptoCurrency, isFrom: Boolean) {
        val target = item.coinFormat.code

        val observable = brokerRepository
            .fetchPaymentDetails(target, currencyInteractor.currencyState.value).map { it.balance }
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }

        val observer = { balance: BigDecimal ->
            val asset = ExchangeAsset(
                cryptoCurrency = item,
                rawAmount = balance,
                coinAmount = CoinFormatUtils.formatByCode(value = balance, code = target),
            )
            if (isFrom) {
                fromAsset.postValue(asset)
                changeAllLabel.postValue(UniText.ResourceParams(R.string.exchange_change_all_template, persistentListOf(asset.coinAmount)))
                // Reads the other side's current value, and if it is set, requests the pair's
                // limits with the bought code first; the asset just posted is not visible yet,
                // which is why target is passed directly.
                toAsset.value?.cryptoCurrency?.coinFormat?.code?.let { obtainLimits(it, target) }
            } else {
                toAsset.postValue(asset)
                fromAsset.value?.cryptoCurrency?.coinFormat?.code?.let { obtainLimits(target, it) }
            }
        }
        addDisposable(observable.subscribe({ observer(it) }, this.errorEvent::postValue))
    }

    /**
     * Requests the swap limits for a pair, which every caller here passes as (bought code, paid
     * code), and hands them to updateLimits. Identical codes send no request.
     */
    fun obtainLimits(from: String, to: String) {
        if (from != to) {
            addDisposable(
                brokerRepository.fetchCoinInfo(from, to)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe(this::updateLimits, this.errorEvent::postValue),
            )
        }
    }

    /**
     * Does nothing unless both assets are selected. The fee estimate takes the typed amount and
     * the side flag, and its result goes to OrderCostHandler with the pair in (from, to) order and
     * 0, where updateExchangeRate passes (to, from) and 1.
     */
    fun onAcceptClick() {
        val from = fromAsset.value ?: return
        val to = toAsset.value ?: return
        // In buy mode fromAmount is the typed value and toAmount is that value times the rate (0.5
        // at 65000 gives 0.5 and 32500.0); in pay mode fromAmount is the typed value divided by
        // the rate and toAmount is the typed value (32500 gives 0.50000000 and 32500).
        val fromAmount = if (buyAmount) currentAmount else divideByRate(currentAmount)
        val toAmount = if (buyAmount) multiplyByRate(currentAmount) else currentAmount

        analyticsPlugin.fillSwapForm(
            fromCurrency = to.cryptoCurrency.coinFormat.code,
            toCurrency = from.cryptoCurrency.coinFormat.code,
            fromAmount = CoinFormatUtils.formatByCode(fromAmount, to.cryptoCurrency.coinFormat.code, true, false),
            toAmount = CoinFormatUtils.formatByCode(toAmount, from.cryptoCurrency.coinFormat.code, true, false),
        )
        addDisposable(
            brokerRepository
                .estimateFee(from.cryptoCurrency.coinFormat.code, to.cryptoCurrency.coinFormat.code, currentAmount, buyAmount)
                .subscribeOn(schedulersProvider.ioScheduler)
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe({ OrderCostHandler(this, from, to, 0).invoke(it) }, this.errorEvent::postValue),
        )
    }

    /**
     * Builds the bought-coin chooser from the balance and the promo-code info for the current paid
     * coin; fromCode is null when no paid coin is chosen and is passed on as null. Both requests
     * run in parallel on io, and a failure of either one reaches errorEvent.
     */
    fun onBuyableAssetClick() {
        val from = fromAsset.value
        val fromCode = from?.cryptoCurrency?.coinFormat?.code
        val observable = Single.zip(
            brokerRepository.observeBalance(currencyInteractor.currencyState.value).subscribeOn(schedulersProvider.ioScheduler),
            brokerRepository.getPromoCodeInfo(fromCode).subscribeOn(schedulersProvider.ioScheduler),
        ) { balance, list -> balance to list }
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
        addDisposable(
            observable.subscribe(
                { (balance, list) -> openChooser(false, buyableAssets, exchangeConverter.convertBuyableAssets(fromCode, balance, list)) },
                this.errorEvent::postValue,
            ),
        )
    }

    /**
     * Fills the input with the largest allowed amount for the current side: the bought-coin limit
     * in buy mode, the paid-coin limit otherwise. It uses setValue, so it must be called on the
     * main thread; the new amount then re-runs validateInput through canAccept.
     */
    fun applyMaximumLimit() {
        val state = swapLimits ?: return
        val amount = if (buyAmount) state.maximumBuyLimit else state.maximumPayLimit
        limitText.value = CoinFormatUtils.toInputText(amount)
        this.amount.value = amount
    }

    /** Switches the input between the bought and the paid coin; the limits follow the side. */
    fun onChangeInputCurrencyClick() {
        // Flipping the flag re-runs updateInputSettings through its mediator source.
        isBuyAmount.value = !buyAmount
        saveLimitsState()
    }

    fun applyMinimumLimit() {
        val state = swapLimits ?: return
        val value = if (buyAmount) state.minimumBuyLimit else state.minimumPayLimit
        limitText.value = CoinFormatUtils.toInputText(value)
        amount.value = value
    }

    /**
     * Works from the values passed in rather than from the live fields, so the order matches what
     * was confirmed; requestId is sent to the broker as the rate id. The analytics call runs
     * first, and only the route building runs inside launchHandled.
     */
    fun onOrderConfirmationClicked(from: ExchangeAsset, to: ExchangeAsset, amount: BigDecimal, isBuyAmount: Boolean, requestId: Int) {

        val fromAmount = if (isBuyAmount) amount else divideByRate(amount)
        val toAmount = if (isBuyAmount) multiplyByRate(amount) else amount

        analyticsPlugin.confirmSwap(
            fromCurrency = to.cryptoCurrency.coinFormat.code,
            toCurrency = from.cryptoCurrency.coinFormat.code,
            fromAmount = CoinFormatUtils.formatByCode(fromAmount, to.cryptoCurrency.coinFormat.code, true, false),
            toAmount = CoinFormatUtils.formatByCode(toAmount, from.cryptoCurrency.coinFormat.code, true, false),
        )
        launchHandled {
            routeEvent.postValue(toOrderRoute(from, to, amount, isBuyAmount, requestId))
        }
    }

    /**
     * Opens the paid-coin chooser. Without a to-asset code, it lists the assets of the plain
     * balance; with one, it lists the result of calculateOrderTotal for that code and the typed
     * amount, and passes the code as the second argument where the other path passes an empty
     * list.
     */
    fun onPaymentAssetClick() {
        val from = toAsset.value
        val fromCode = from?.cryptoCurrency?.coinFormat?.code
        if (fromCode == null) {
            addDisposable(
                brokerRepository
                    .observeBalance(currencyInteractor.currencyState.value)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe({ openChooser(true, paymentAssets, exchangeConverter.buildAssetModels(it.assets, emptyList())) }, this.errorEvent::postValue),
            )
            return
        }
        val orderCost = brokerRepository
            .calculateOrderTotal(fromCode, currentAmount)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
        addDisposable(
            orderCost.subscribe(
                { openChooser(true, paymentAssets, exchangeConverter.buildAssetModels(it, listOf(fromCode))) },
                this.errorEvent::postValue,
            ),
        )
    }

    /** Shows the chooser for one side, or the no-coins dialog when nothing can be chosen. */
    private fun openChooser(isSource: Boolean, items: MutableLiveData<List<RendererModel>>, list: List<RendererModel>) {
        // Both writes use postValue, because callers invoke this from the thread the request emits
        // on.
        items.postValue(list)
        routeEvent.postValue(if (list.isEmpty()) NoAssetsDialog else OpenAssetChooseDialog(isSource))
    }

    /** Creates the swap order; a refusal leads to the error screen, a contract to sign goes back to launchHandled. */
    private suspend fun toOrderRoute(from: ExchangeAsset, to: ExchangeAsset, amount: BigDecimal, isBuy: Boolean, rateId: Int): CoinsExchangeRoute {
        // Loading is set here and cleared in finally on every path, including the rethrows.
        setLoading(true)
        return try {
            val response = brokerRepository.submitAmount(from.cryptoCurrency.coinFormat.code, to.cryptoCurrency.coinFormat.code, amount, isBuy, rateId)
            OpenSuccessOrderCreationScreen(exchangeConverter.buildNewOrder(response, from, to, isBuy))
        } catch (e: Exception) {
            // Cancellation has to propagate so the coroutine stops. Any other failure becomes the
            // error screen, which carries the order's inputs in a NewOrder together with a
            // readable message.
            if (e is ContractSigningRequiredException || e is CancellationException) throw e
            OpenOrderCreationErrorScreen(NewOrder(from, to, amount, isBuy, rateId), ErrorUtils.getThrowableMessage(ServiceLocator.application, e))
        } finally {
            setLoading(false)
        }
    }

    /**
     * One flag is shared by every request in this class; each posts true on subscribe and false
     * when it ends, so the last post decides what is shown.
     */
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    /**
     * Recomputes the helper text under the input and canAccept. It first shows the converted
     * counterpart of the typed amount, then replaces that text with an error message if a limit or
     * balance rule fails. minimumLimit and maximumLimit already hold the current side's limits,
     * posted by saveLimitsState.
     */
    fun validateInput() {
        val isBuy = buyAmount

        val addInfo = additionalInfo

        val fromA = fromAsset
        val amount: BigDecimal
        val total: BigDecimal
        // Buy mode: amount is the typed bought value and total is its paid cost, shown in the from
        // coin (0.5 at 65000 shows 32500.0). Pay mode: total is the typed paid value and amount is
        // what it buys, shown in the to coin, or as plain text when no to coin is chosen.
        if (isBuy) {
            amount = currentAmount
            total = multiplyByRate(currentAmount)
            fromA.value?.also { addInfo.value = AdditionalInfoState(UniText.Value(CoinFormatUtils.formatWithDisplayCode(total, it.cryptoCurrency.coinFormat))) }
        } else {
            amount = divideByRate(currentAmount)
            total = currentAmount
            val to = toAsset.value
            addInfo.value = AdditionalInfoState(if (to == null) UniText.Value(CoinFormatUtils.toInputText(amount)) else UniText.Value(CoinFormatUtils.formatWithDisplayCode(amount, to.cryptoCurrency.coinFormat)))
        }

        val errorState = if (buyAmount) {
            val min = minimumLimit.value
            val max = maximumLimit.value
            val rate = exchangeRate.value
            val balance = fromAsset.value?.rawAmount
            // Any missing input gives INVALID_COMMON, which shows no error text but keeps
            // canAccept false.
            if (min != null && max != null && rate != null && balance != null) {
                when {
                    // && binds tighter than ||, so both limits zero, or a zero amount, gives
                    // INVALID_COMMON. The checks run in order, so an amount over the maximum
                    // reports MAXIMUM_EXCEEDED even when funds are also short.
                    min.compareTo(BigDecimal.ZERO) == 0 && max.compareTo(BigDecimal.ZERO) == 0 || amount.compareTo(BigDecimal.ZERO) == 0 -> ExchangeValidationState.INVALID_COMMON
                    amount > max -> ExchangeValidationState.MAXIMUM_EXCEEDED
                    // In the funds check that follows, the rate guard keeps a zero rate, for which
                    // divideByRate returns zero, from flagging every amount; a balance of 1000 at
                    // a rate of 50000 allows up to 0.02, so 0.03 is INSUFFICIENT_FUNDS.
                    amount < min -> ExchangeValidationState.LESS_THEN_MINIMUM
                    // The balance in the bought coin, to 8 decimals (300 USD at a rate of 65 000 is 0.00461538 BTC).
                    rate > BigDecimal.ZERO && amount > divideByRate(balance) -> ExchangeValidationState.INSUFFICIENT_FUNDS
                    else -> ExchangeValidationState.VALID
                }
            } else {
                ExchangeValidationState.INVALID_COMMON
            }
        } else {
            val min = minimumLimit.value
            val max = maximumLimit.value
            val balance = fromAsset.value?.rawAmount
            // Pay mode compares the typed paid value directly with the paid-side limits and the
            // from balance, with no conversion: a balance of 300 and a total of 350 gives
            // INSUFFICIENT_FUNDS once the limit checks pass.
            if (min != null && max != null && balance != null) {
                when {
                    min.compareTo(BigDecimal.ZERO) == 0 && max.compareTo(BigDecimal.ZERO) == 0 || total.compareTo(BigDecimal.ZERO) == 0 -> ExchangeValidationState.INVALID_COMMON
                    total > max -> ExchangeValidationState.MAXIMUM_EXCEEDED
                    total < min -> ExchangeValidationState.LESS_THEN_MINIMUM
                    total > balance -> ExchangeValidationState.INSUFFICIENT_FUNDS
                    else -> ExchangeValidationState.VALID
                }
            } else {
                ExchangeValidationState.INVALID_COMMON
            }
        }
        // Empty when no paid coin is chosen; it fills the insufficient-funds message.
        val code = fromAsset.value?.cryptoCurrency?.coinFormat?.code ?: ""
        // Starts from the converted-value text written above (or the earlier text when nothing was
        // written), so the valid and common-invalid states keep showing it.
        var state = additionalInfo.value ?: AdditionalInfoState(UniText.EmptyText)
        when (errorState) {
            ExchangeValidationState.INVALID_COMMON,
            ExchangeValidationState.VALID,
            -> Unit
            ExchangeValidationState.MAXIMUM_EXCEEDED -> {
                state = AdditionalInfoState(UniText.Resource(R.string.exchange_error_maximum_exceeded), true)
            }
            ExchangeValidationState.LESS_THEN_MINIMUM -> {
                state = AdditionalInfoState(UniText.Resource(R.string.exchange_error_less_then_minimum), true)
            }
            ExchangeValidationState.INSUFFICIENT_FUNDS -> {
                state = AdditionalInfoState(UniText.ResourceParams(R.string.exchange_error_insufficient_funds, persistentListOf(code)), true)
            }
        }
        addInfo.value = state
        this.canAccept.value = errorState == ExchangeValidationState.VALID
    }

    /**
     * A null result clears the stored limits, and saveLimitsState then leaves minimumLimit and
     * maximumLimit as they were.
     */
    private fun updateLimits(limits: SwapLimits?) {
        swapLimits = limits
        saveLimitsState()
    }

    /**
     * Publishes the stored limits for the current side: formatted texts, using that side's asset
     * code, go into the saved state, and raw values go into minimumLimit and maximumLimit, which
     * re-runs validation. Nothing happens before limits arrive.
     */
    fun saveLimitsState() {
        swapLimits?.also { limits ->
            if (isBuyAmount.value!!) {
                val assetCode = limits.buyAssetCode
                savedStateHandle[KEY_STATE] = state.value.copy(
                    minLimit = CoinFormatUtils.formatByCode(value = limits.minimumBuyLimit, code = assetCode),
                    maxLimit = CoinFormatUtils.formatByCode(value = limits.maximumBuyLimit, code = assetCode),
                )
                minimumLimit.postValue(limits.minimumBuyLimit)
                maximumLimit.postValue(limits.maximumBuyLimit)
            } else {
                val assetCode = limits.payAssetCode
                savedStateHandle[KEY_STATE] = state.value.copy(
                    minLimit = CoinFormatUtils.formatByCode(value = limits.minimumPayLimit, code = assetCode),
                    maxLimit = CoinFormatUtils.formatByCode(value = limits.maximumPayLimit, code = assetCode),
                )
                minimumLimit.postValue(limits.minimumPayLimit)
                maximumLimit.postValue(limits.maximumPayLimit)
            }
        }
    }

    /**
     * Exchange is possible only with both sides chosen and both balances above zero, so a zero
     * bought-coin balance disables it as well.
     */
    fun updateCanExchange() {
        val to = toAsset.value
        val from = fromAsset.value
        val canExchange = !(to == null || from == null) && (to.rawAmount > BigDecimal.ZERO && from.rawAmount > BigDecimal.ZERO)
        this.canExchange.value = canExchange
    }

    /**
     * Swaps the two sides with setValue, so the reads below already see the swapped values; call
     * it on the main thread. The change-all label follows the new paid coin, limits are requested
     * again for the new pair, and the input text is cleared.
     */
    fun swapAssets() {
        val from = fromAsset.value
        val to = toAsset.value
        toAsset.value = from
        fromAsset.value = to
        val to2 = fromAsset.value
        if (to2 != null) {
            changeAllLabel.value = UniText.ResourceParams(R.string.exchange_change_all_template, persistentListOf(to2.coinAmount))
        }
        val from2 = fromAsset.value
        val to3 = toAsset.value
        if (from2 != null && to3 != null) {
            obtainLimits(to3.cryptoCurrency.coinFormat.code, from2.cryptoCurrency.coinFormat.code)
        }
        limitText.value = ""
    }

    /**
     * Runs whenever either side changes, through exchangeRateValue's sources; nothing is requested
     * until both sides are set and differ by equals.
     */
    fun updateExchangeRate() {
        val from = fromAsset.value
        val to = toAsset.value
        // The rate is the broker's total for exactly one unit in buy mode: the from-asset paid for
        // one to-asset got. The handler takes the pair in the order of the first commit's
        // updateRateValue(to, from, it), so the label reads "Rate for 1 <to>" and the total in from.
        if (from != null && to != null && from != to) {
            addDisposable(
                brokerRepository
                    .estimateFee(
                        from.cryptoCurrency.coinFormat.code,
                        to.cryptoCurrency.coinFormat.code,
                        BigDecimal.ONE,
                        true,
                    )
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe({ OrderCostHandler(this, to, from, 1).invoke(it) }, this.errorEvent::postValue),
            )
        }
    }

    /**
     * Posts the raw rate, used for the conversions and validation, and a display pair labelled
     * with the to coin's display code, with the rate formatted in the from coin's format, e.g.
     * 65000 shown with the from coin's display code.
     */
    private fun updateRateValue(to: ExchangeAsset, from: ExchangeAsset, rate: BigDecimal) {
        exchangeRate.postValue(rate)
        exchangeRateValue.postValue(ExchangeRate(to.cryptoCurrency.coinFormat.displayCode, CoinFormatUtils.formatWithDisplayCode(rate, from.cryptoCurrency.coinFormat)))
    }

    /**
     * Configures the input for the coin being typed: the to coin's scale in buy mode, the from
     * coin's in pay mode, together with the decimal pattern NumberFormatUtils derives from that
     * scale. Nothing is posted until both sides and the flag are set.
     */
    fun updateInputSettings() {
        val isBuy = isBuyAmount.value
        val from = fromAsset.value
        val to = toAsset.value
        if (from == null || isBuy == null || to == null) return
        val format = if (isBuy) to.cryptoCurrency.coinFormat else from.cryptoCurrency.coinFormat
        val scale = format.scale
        inputSettings.postValue(InputSettings(to.cryptoCurrency.coinFormat.code, from.cryptoCurrency.coinFormat.code, isBuy, scale, NumberFormatUtils.decimalPattern(scale)))
    }

    /**
     * Runs on each debounced currency emission and resets the input text from the saved starting
     * amount: a non-zero amount is written back, zero clears the text, and a missing amount (null
     * is not equal to ZERO) leaves the text unchanged.
     */
    private fun processFiatCode(code: String) {
        with(savedStateHandle) {
            if (get<BigDecimal>(EXTRA_AMOUNT) != BigDecimal.ZERO) {
                get<BigDecimal>(EXTRA_AMOUNT)?.also {
                    limitText.value = CoinFormatUtils.toInputText(it)
                }
            } else {
                limitText.value = ""
            }
        }
    }

    internal companion object {

        /**
         * Key of the saved screen model behind state; the EXTRA keys below name the arguments read
         * from the same SavedStateHandle.
         */
        private const val KEY_STATE = "KEY_STATE"

        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"

        private const val EXTRA_FROM_CRYPTO_CURRENCY = "EXTRA_FROM_CRYPTO_CURRENCY"
        private const val EXTRA_TO_CRYPTO_CURRENCY = "EXTRA_TO_CRYPTO_CURRENCY"

        private const val EXTRA_IS_BUY_AMOUNT = "EXTRA_IS_BUY_AMOUNT"

        /**
         * Builds the view model from the creation extras. The application must be present under
         * APPLICATION_KEY and implement FeatureContainer, or the !! or the cast throws, and
         * createSavedStateHandle needs the saved-state owner keys in those extras.
         */
        val viewModelFactory = InitializerViewModelFactoryBuilder().apply {
            initializer {
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
                CoinsExchangeViewModel(
                    exchangeConverter = CoinsExchangeConverter,
                    brokerRepository = (app as FeatureContainer).getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    currencyInteractor = app.getFeature(CurrencyFeatureApi::class.java).interactor,
                    schedulersProvider = app.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = createSavedStateHandle(),
                    exchangeValidator = ExchangeValidator(),
                    analyticsPlugin = FeatureUtils.getFeatureChecked(app, CoinFeatureApi::class.java, CoinInnerApi::class.java).analyticsPlugin,
                    dispatchersProvider = app.getFeature(CoroutinesApi::class.java).dispatchersProvider,
                )
            }
        }.build()
    }
}
