/*
 * Drives an AML address-verification screen whose UI state is a single Compose MutableState,
 * restored from SavedStateHandle at construction and written back in onStop. On start it loads the
 * verification cost details and coin colours in parallel through RxJava and hands the results to
 * SimpleAmlVerificationHandler. Helper methods then derive the price, the wallet list and the
 * button's enabled flag from payDetails and coinColors. Verification runs in coroutines: the
 * address is checked, either against a given network or by detecting candidate coins, and then
 * submitted, while any thrown error is caught by exceptionHandler and stored in the state.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.aml.impl.domain.AmlVerificationInteractor
import io.zalsarix.feature.aml.impl.models.AmlPaymentWallet
import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails
import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel
import io.zalsarix.feature.aml.impl.models.WalletShortData
import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.format.api.formatWithDisplayCode
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.android.parseColorOrNull
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.lib.design.system.utils.CoinImageUtils
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.reactivex.Single
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Rx schedulers serve loadData, while dispatchersProvider serves the coroutine calls; onStart
 * and onStop only run if this object is registered as an observer on a lifecycle.
 */
class SimpleAmlVerificationViewModel(
    val amlInteractor: AmlVerificationInteractor,
    val coinColorInteractor: CoinColorInteractor,
    val schedulersProvider: RxSchedulersProvider,
    val savedStateHandle: SavedStateHandle,
    val dispatchersProvider: DispatchersProvider,

) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * A state saved under KEY_STATE wins; otherwise the screen starts loading, with an empty price
     * and the verify button disabled.
     */
    val state: MutableState<SimpleAmlVerificationModel> = mutableStateOf(
        savedStateHandle.get<SimpleAmlVerificationModel>(KEY_STATE)
            ?: SimpleAmlVerificationModel(
                isLoading = true,
                isWidgetsEnabled = true,
                price = "",
                isVerificationButtonEnabled = false,
                isSuccessFinish = false,
            )
    )

    /**
     * Errors thrown inside the launched blocks end up here, so the widgets are re-enabled even
     * though the blocks' own unblocking steps are skipped.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            state.value = state.value.copy(throwable = throwable, isWidgetsEnabled = true)
    }

    /**
     * Stays null until loaded, and validateAndVerifyAddress does nothing while it is null.
     */
    var payDetails: AmlVerificationPayDetails? = null

    /**
     * Maps a coin code to a colour string, which toShortData parses.
     */
    var coinColors: Map<String, String> = mapOf()

    fun loadData() {
        // Both sources run on the IO scheduler at the same time; the zip emits one Pair only when
        // both succeed, and fails if either fails.
        Single.zip(
            amlInteractor.getVerificationCostFlow()
                .subscribeOn(schedulersProvider.ioScheduler),
            coinColorInteractor
                .loadCoinColors()
                .subscribeOn(schedulersProvider.ioScheduler),
            ::Pair
        )
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe(SimpleAmlVerificationHandler(this, 0)::invoke)
            .subscribe(SimpleAmlVerificationHandler(this, 1)::invoke, SimpleAmlVerificationHandler(this, 2)::invoke
            ).let(::addDisposable)
    }

    fun updateCost(
        details: AmlVerificationPayDetails?,
    ) {
        // A null details leaves the current price unchanged.
        details ?: return
        //find the cost of the selected wallet, or fall back to the base cost
        val costPair = details.paymentWallets.firstOrNull {
            // Matches by coin code against the selected wallet; if no wallet is selected, or the
            // selected code is, say, "X" and no payment wallet has code "X", the base cost is used
            // instead.
            it.amlVerificationCost.cryptoCurrency.coinFormat.code == state.value.walletShortData?.cryptoCode
        }?.let {
            it.amlVerificationCost.amount to it.amlVerificationCost.cryptoCurrency
        } ?: (details.baseCost.amount to details.baseCost.cryptoCurrency)

        // The amount is formatted with the coin's display code, showing all digits.
        state.value = state.value.copy(
            price = costPair.first
                .formatWithDisplayCode(
                    coinFormat = costPair.second.coinFormat, allDigits = true
                )
        )
    }

    /**
     * The button needs both a non-empty address and at least one payment wallet; for example,
     * address "abc" with payDetails null stays disabled.
     */
    fun updateVerifyEnabled() {
        val stateValue = state.value
        val inputOk = stateValue.address.isNotEmpty()
        val infoOk = !payDetails?.paymentWallets.isNullOrEmpty()

        state.value = state.value.copy(
            isVerificationButtonEnabled = inputOk && infoOk,
        )
    }

    /**
     * Requires payDetails to be set before it is called.
     */
    fun updateWallets() {
        state.value = state.value.copy(
            walletList = ImmutableParcelableList(
                payDetails!!.paymentWallets
                    .map { wallet ->
                        toShortData(wallet)
                    }
            )
        )
    }

    /**
     * The colour is looked up by the same coin code that is shown; a missing or unparsable entry
     * goes through parseColorOrNull.
     */
    fun toShortData(wallet: AmlPaymentWallet): WalletShortData {
        return WalletShortData(
            cryptoCode = wallet.amlVerificationCost.cryptoCurrency.coinFormat.code,
            cryptoName = wallet.amlVerificationCost.cryptoCurrency.coinFormat.name,
            coinColor = coinColors[wallet.amlVerificationCost.cryptoCurrency.coinFormat.code].parseColorOrNull(),
            balance = wallet.walletBalance
                .formatWithDisplayCode(
                    coinFormat = wallet.amlVerificationCost.cryptoCurrency.coinFormat, allDigits = true
                )
        )
    }


    /**
     * Reloads on every start, not just the first, so the cost and colours are refreshed each time
     * the screen becomes visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadData()
    }

    /**
     * Saving here pairs with the restore in the state initializer, so the screen survives process
     * recreation.
     */
    override fun onStop(owner: LifecycleOwner) {
        savedStateHandle[KEY_STATE] = state.value
    }

    companion object {

        private const val KEY_STATE = "KEY_STATE"

        /**
         * Each dependency is pulled from a feature API through the Application taken from the
         * creation extras.
         */
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val api = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, AmlFeatureApi::class.java, AmlInnerApi::class.java)
                SimpleAmlVerificationViewModel(
                    api.amlVerificationInteractor,
                    FeatureUtils.getFeature(this[APPLICATION_KEY]!!, CoinColorFeatureApi::class.java).getCoinColorInteractor(),
                    FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    createSavedStateHandle(),
                    FeatureUtils.getFeature(this[APPLICATION_KEY]!!, CoroutinesApi::class.java).dispatchersProvider,
                )
            }
        }

        /**
         * Builds the image URL from the coin code and a format template.
         */
        private fun AmlVerifiableCrypto.toCoin(): SingleCoin =
            SingleCoin(
                code,
                name,
                CoinImageUtils.buildImageUrl(code, "%s/static/img/thumb?file=%s.png&w=%d")
            )
    }

    /**
     * With a null code the network is detected from the address; with a code given, the address is
     * checked against that network, and the selected wallet's code is sent as the currency that
     * pays.
     */
    fun validateAndVerifyAddress(code: String? = null, shortWallet: WalletShortData) {
            run {
                // If payDetails is null the call silently does nothing, no coroutine is launched,
                // and the state is unchanged.
                shortWallet.let { walletSelected ->
                    payDetails?.let {
                        val coinCode = code
                        if (coinCode == null) {
                            viewModelScope.launch(exceptionHandler) {
                                //show block
                                state.value = state.value.copy(
                                    isWidgetsEnabled = false,
                                )
                                // The address is read from the state at this moment, so later
                                // edits do not affect this call.
                                val response = withContext(dispatchersProvider.ioScheduler) {
                                    amlInteractor.validateAnyAddressForAmlCo(
                                        address = state.value.address
                                    )
                                }

                                //If validation was not successful or we have no coin code, offer possible coins or show error
                                val validationDetectedCode = response.possibleCryptoCodes
                                    .firstOrNull()

                                // Only the first possible code is used; an invalid address that
                                // has candidate coins is not an error, so those coins are offered
                                // for the user to pick.
                                if (!response.isValid || validationDetectedCode == null) {
                                    if (!response.isValid && response.possibleCryptoList.isNotEmpty()) {
                                        val cryptosFound = response
                                            .possibleCryptoList
                                            .map { it ->
                                                it.toCoin()
                                            }
                                        state.value = state.value
                                            .copy(
                                                singleCoinList = cryptosFound
                                            )
                                    } else {
                                        // Reached when the address is invalid with no candidates,
                                        // or valid with no detected code; exceptionHandler stores
                                        // this in the state.
                                        throw ResException(
                                            R.string.aml_address_invalid
                                        )
                                    }
                                } else {
                                    // A failure here also skips the unblocking below and is
                                    // handled by exceptionHandler.
                                    startVerification(validationDetectedCode, walletSelected.cryptoCode)
                                }
                                //hide block
                                state.value = state.value.copy(
                                    isWidgetsEnabled = true,
                                )
                            }
                        } else {
                            viewModelScope.launch(exceptionHandler) {
                                //show block
                                state.value = state.value.copy(
                                    isWidgetsEnabled = false,
                                )
                                // The result is a simple yes or no, unlike the detection call, so
                                // there are no candidates to offer.
                                val isValid = withContext(dispatchersProvider.ioScheduler) {
                                    amlInteractor
                                        .validateAddressCo(
                                            address = state.value.address,
                                            network = coinCode
                                        )
                                }
                                if (!isValid) {
                                    throw ResException(
                                        R.string.aml_address_invalid
                                    )
                                }

                                // Reached only after a successful check, and if this throws the
                                // success flag is never set.
                                startVerification(coinCode, walletSelected.cryptoCode)
                                //hide block
                                state.value = state.value.copy(
                                    isWidgetsEnabled = true,
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * The success flag is set only after submitVerification returns without throwing; any
     * exception goes to the caller's launch and so to exceptionHandler.
     */
    private suspend fun startVerification(coinCode: String, purchaseCode: String) {
        withContext(dispatchersProvider.ioScheduler) {
            amlInteractor
                .submitVerification(
                    address = state.value.address,
                    network = coinCode,
                    currencyName = purchaseCode
                )
        }
        state.value = state.value.copy(
            isSuccessFinish = true
        )
    }

}
