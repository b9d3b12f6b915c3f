/*
 * Backs the coin transfer amount screen: it loads the sender's wallet, the transfer fee and the
 * coin's market price, builds one TransferInputData from them, and keeps it in a Compose state
 * that each update replaces with a modified copy. Loading starts when the observed lifecycle is
 * created and runs on RxJava. A KYC refresh follows on coroutines once the load succeeds. While
 * the lifecycle is resumed, a change of the app's fiat currency re-prices the amount input in
 * place. The companion's helpers pick a fee from amount ranges and derive the minimum and send-all
 * limits from it. Screen events are passed to TransferInputEventHandler together with this view
 * model.
 */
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
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.models.LimitFactory
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.SandwichSliceModel
import io.zalsarix.lib.design.system.utils.CoinImageUtils
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import com.casheron.R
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
 * Several dependencies are internal rather than private so that code outside the class, in the
 * same module, can reach them.
 */
internal class TransferInputViewModel(
    internal val brokerRepository: BrokerRepository,
    internal val coinColorInteractor: CoinColorInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val dispatchersProvider: DispatchersProvider,
    private val kycInteractor: KycInteractor,
    internal val marketRepository: MarketRepository,
    private val preferencesContainer: PreferencesContainer,
    internal val schedulersProvider: RxSchedulersProvider,
    private val savedStateFacade: TransferInputSavedStateFacade,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<TransferInputEvent> {

    /**
     * Starts in loading with no data, so the data getter throws until the first load succeeds.
     * Only the transfer type is known up front, read from the saved arguments.
     */
    internal val state: MutableState<TransferInputModel> = mutableStateOf(
        TransferInputModel(
            isLoading = true,
            transferType = savedStateFacade.getTransferArguments().transferType
        )
    )

    /**
     * Every update copies from this current value, so each change builds on the latest state
     * rather than on a stale snapshot.
     */
    internal val model: TransferInputModel
        get() = state.value

    /**
     * Holds the currency watcher started in onResume so that onPause can cancel it. Collection
     * therefore runs only while the screen is resumed.
     */
    private var resumeJob: Job? = null

    /**
     * Requires the loaded data: model.data!! throws while model.data is still null, before the
     * first success.
     */
    val data: TransferInputData
        get() = model.data!!

    /**
     * The wallet selector's rows, kept once loaded so the selector reopens without loading.
     */
    internal var transferWalletPrices: ImmutableList<TransferWalletPrice> = persistentListOf()

    /**
     * Zips two requests into one result. The wallet request chains the fee calculation, which uses
     * the wallet's whole balance as the amount. Internal transfers skip the fee and pair the
     * wallet with null.
     */
    internal fun loadData() {
        // The fiat code is read once here. Later currency changes are handled by the watcher in
        // onResume, not by reloading.
        val fiatCode = currencyInteractor.currencyState.value
        // The coin code and recipient come from the saved-state arguments, so a recreated process
        // repeats the same request.
        val arguments = savedStateFacade.getTransferArguments()

        // The wallet and its fee (none for internal transfers) and the coin's market price must all
        // succeed. A failure in any goes to onErrorLoading, and no partial result is applied.
        Single.zip(
            brokerRepository.fetchPaymentDetails(arguments.coinCode, fiatCode)
                .flatMap { wallet ->
                    if (model.transferType == TransferType.INTERNAL) Single.just(wallet to null)
                    else brokerRepository.calculateCommission(arguments.coinCode, arguments.recipient.value, wallet.balance)
                        .map<Pair<Wallet, Fee?>> { fee -> wallet to fee }
                },
            marketRepository.getOrderBook(
                fiatCode,
                arguments.coinCode,
            )
        ) { (wallet, fee), crypto -> makeTransferData(wallet, fee, crypto) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(
                { data ->
                    onDataLoaded(data)
                    // The KYC refresh starts only after the data has been applied, and on the main
                    // dispatcher, so both state writes below happen on the main thread.
                    viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                        // The blocking refresh runs on the provider's ioScheduler dispatcher.
                        // runCatching sits inside withContext, so a thrown error comes back as a
                        // failed Result instead of cancelling the coroutine.
                        withContext(dispatchersProvider.ioScheduler) {
                            runCatching {
                                kycInteractor.refreshKycStatus()
                            }
                        }.onSuccess { info ->
                            // The KYC status is only shown to users who are not verified
                            if (info.kycStatus != KycStatus.USER_IS_VERIFIED) {
                                // A verified user leaves kycStatus untouched in the model.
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
     * Clears any earlier error along with the loading flag, so a successful retry replaces an
     * error screen.
     */
    private fun onDataLoaded(data: TransferInputData) {
        state.value = model.copy(isLoading = false, throwable = null, data = data)
    }

    /**
     * Goes through setModel, so it replaces the data in the current model and leaves the other
     * fields as they are.
     */
    internal fun updateData(data: TransferInputData) {
        setModel(model.copy(data = data))
    }

    /**
     * Copies the current model, so any data loaded earlier stays in place next to the error.
     */
    private fun onErrorLoading(error: Throwable) {
        state.value = model.copy(isLoading = false, throwable = error)
    }

    /**
     * Only this callback starts loadData in the shown code, so loading begins when the observed
     * lifecycle is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loadData()
    }

    /**
     * Cancelling stops collection. A fetch already launched from the collector keeps running,
     * because it is a separate viewModelScope job rather than a child of resumeJob.
     */
    override fun onPause(owner: LifecycleOwner) {
        resumeJob?.cancel()
    }

    /**
     * Resuming starts a fresh watcher that replaces the one cancelled in onPause.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Two checks pass a currency value through. First, model.data must be non-null; this check
        // comes first so that data!! cannot throw before the load. Second, the value must differ
        // from the fiat code shown. Example: data in USD, the app switches to EUR, so EUR passes;
        // an emission of USD is dropped.
        resumeJob = viewModelScope.launch(dispatchersProvider.mainDispatcher) {
            currencyInteractor.currencyState
                .filter { model.data != null && it != data.fiatCode }
                .collect { fiatCode ->
                    viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                        // The ticker lookup runs on the provider's ioScheduler dispatcher. A null
                        // ticker fails the !! inside runCatching and is handled by onFailure.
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
                            currencyInteractor.setCurrency(data.fiatCode)
                            setModel(model.copy(throwable = it))
                        }
                    }
                }
        }
    }

    /**
     * The recipe of TransferInputCallback(0): the coin's balance on top, the recipient below, the
     * amount typed in the coin, the minimum twice the fee of a zero amount and the send-all amount
     * the balance less the fee for sending all of it.
     */
    private fun makeTransferData(
        wallet: Wallet,
        feeSize: Fee?,
        crypto: Crypto,
    ): TransferInputData {
        // The arguments are read again here to get the recipient and the initial amount.
        val arguments = savedStateFacade.getTransferArguments()
        val code = wallet.cryptoCurrency.coinFormat.code
        val balance = CoinFormatUtils.formatByCode(wallet.balance, code)
        // The fee is computed for a zero amount with the PRIORITY type. It is null when no fee
        // came back, as for internal transfers; then there is no minimum and the send-all limit is
        // the whole balance. Example: balance 1.0 with priority ranges [0,1)→0.001 and
        // [1,10)→0.002 gives a minimum of 0.002. The send-all fee is looked up at 1.0, which gives
        // 0.002, so the limit is 0.998.
        val feeInfo = computeExtraFee(BigDecimal.ZERO, feeSize, FeeType.PRIORITY, crypto.marketPrice)
        // An address written with its tag ("?dt=") shows the two apart.
        val address = WalletAddress.createFrom(arguments.recipient.value)
        // The bottom slice shows a phone or a wallet icon depending on the recipient type. Its
        // second line names the tag when the address has non-empty details and falls back to a
        // plain recipient label otherwise. The amount input starts in the coin, with the saved
        // amount as plain text or empty.
        return TransferInputData(
            fiatCode = wallet.fiatCode,
            sandwichModel = SandwichModel(
                topSlice = SandwichSliceModel(
                    icon = CoinImage.Remote(CoinImageUtils.buildImageUrl(code, "%s/static/img/thumb?file=%s.png&w=%d")),
                    topText = UniText.Value(balance),
                    bottomText = UniText.Value(wallet.cryptoCurrency.coinFormat.name),
                    showChevron = true
                ),
                bottomSlice = SandwichSliceModel(
                    icon = CoinImage.Resource(if (arguments.recipient is Recipient.Phone) R.drawable.ill_phone_28 else R.drawable.ill_wallet_28),
                    topText = UniText.Value(address.address),
                    bottomText = address.details?.takeIf { it.isNotEmpty() }?.let { UniText.ResourceParams(R.string.send_recipient_tag, persistentListOf(it)) } ?: UniText.Resource(R.string.send_recipient),
                    showChevron = true
                ),
            ),
            inputAmountState = InputAmountStateFactory.createCoinToFiat(
                coinCode = code,
                fiatCode = wallet.fiatCode,
                conversionPrice = crypto.marketPrice,
                input = arguments.amount?.toPlainString().orEmpty()
            ),
            recipient = arguments.recipient,
            // The minimum is twice the fee charged for a zero amount: 0.001 gives 0.002.
            minLimit = feeInfo?.let { LimitFactory.createMinimum(CoinFormatUtils.formatByCode(findFee(BigDecimal.ZERO, it.fee.priorityRanges).multiply(BigDecimal.valueOf(2L)), code)) },
            maxLimit = createSendAll(wallet.balance, feeInfo, code),
            coinFormat = wallet.cryptoCurrency.coinFormat,
            balance = wallet.balance,
            price = crypto.marketPrice,
            detailsType = CryptoCurrency.getDetailsType(wallet.cryptoCurrency),
            extraFee = feeInfo,
        )
    }

    /**
     * Each event builds a new TransferInputEventHandler, gives it a lambda that returns this view
     * model, and invokes it with the event.
     */
    override fun obtainEvent(event: TransferInputEvent) {
        TransferInputEventHandler { this }(event)
    }


    private fun onAmountChanged(newInputAmountState: InputAmountState) {
        setModel(
            model.copy(
                data = data.copy(
                    inputAmountState = newInputAmountState
                )
            )
        )
    }

    companion object {

        /**
         * The Application from the creation extras is cast to FeatureContainer. The cast fails if
         * the app class does not implement it.
         */
        val Factory = viewModelFactory {
            initializer {
                // The recipe of HistoryCreationDispatcher(27): every dependency from the app's features.
                val f = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as FeatureContainer
                // Each dependency comes from its feature API. The saved-state facade wraps the
                // handle created for this view model, which is where the transfer arguments are
                // read from.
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
         * price, e.g. 0.002 coin at 30000 gives 60.
         */
        internal fun computeExtraFee(
            coin: BigDecimal,
            extraFee: Fee?,
            feeType: FeeType,
            price: BigDecimal
        ): ExtraFee? {
            // The return inside let leaves computeExtraFee directly with the built fee. The
            // function only reaches the final return when extraFee is null, and then resultFee is
            // null.
            val resultFee = extraFee?.let {
                // Both fee kinds are computed for the same amount, whatever feeType is, so the
                // screen can show both. Example: ranges [0,1)→0.001 at amount 0.5 with price 30000
                // give 0.001 coin and 30 in fiat.
                val findOptimalFee = findFee(coin, extraFee.optimalRanges)
                val findPriorFee = findFee(coin, extraFee.priorityRanges)

                return ExtraFee(
                    feeType = feeType,
                    fee = extraFee,
                    optimalFee = FeeModel(
                        coinFeeAmount = findOptimalFee,
                        fiatFeeAmount = findOptimalFee.multiply(price)
                    ),
                    priorityFee = FeeModel(
                        coinFeeAmount = findPriorFee,
                        fiatFeeAmount = findPriorFee.multiply(price)
                    )
                )
            }
            return resultFee
        }

        /**
         * The send-all limit under the chosen fee type, the fee for sending the whole balance:
         * balance 1.0 with fee 0.01 gives 0.99, a fee above the balance gives 0; with no fee the
         * whole balance is offered.
         */
        internal fun createSendAll(balance: BigDecimal, extraFee: ExtraFee?, code: String) = LimitFactory.createSendAll(
            CoinFormatUtils.formatByCode(extraFee?.let {
                (balance - findFee(balance, if (it.feeType == FeeType.OPTIMAL) it.fee.optimalRanges else it.fee.priorityRanges)).max(BigDecimal.ZERO)
            } ?: balance, code)
        )

        /**
         * Ranges are half-open, [from, to). A withdraw matching no range gets the last range's
         * fee. For example, with [0,1)→0.001 and [1,10)→0.002, a withdraw of 10 gives 0.002. An
         * empty list gives no fee.
         */
        internal fun findFee(withdraw: BigDecimal, withdrawRanges: List<FeeRange>): BigDecimal {
            // Ranges are tried in list order, so when ranges overlap the first one wins. An amount
            // below every range also falls back to the last range. Example: with only
            // [1,10)→0.002, an amount of 0.5 gets 0.002.
            return withdrawRanges.firstNotNullOfOrNull { range: FeeRange ->
                if (withdraw >= range.from && withdraw < range.to) range.fee else null
            } ?: withdrawRanges.lastOrNull()?.fee ?: BigDecimal.ZERO
        }
    }


    /**
     * Replaces the whole model in one write. Compose readers of state see the new value.
     */
    internal fun setModel(model: TransferInputModel) {
        state.value = model
    }
}
