package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractor
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.WithdrawRecipient
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.TwoFAException
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.format.FiatFormat
import java.math.BigDecimal
import java.util.Currency
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for withdrawing from a fiat wallet. It reads the balance, code and description from
 * saved state and exposes one state flow for the form plus a separate list of withdrawal methods.
 * UI events become state updates, and the order is sent once without a code, then again with a
 * two-factor code if the interactor asks for one.
 */
internal class FiatWalletWithdrawViewModel(
    handle: SavedStateHandle,
    private val interactor: FiatInteractor,
) : AppViewModel(), EventHandler<FiatWalletWithdrawEvent>, DefaultLifecycleObserver {

    /**
     * Every launch in this class passes this handler. A failure is logged and stored in the
     * state's throwable field for the UI to show, and OnErrorChange clears it again.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            mutableState.update { it.copy(throwable = exception) }
        }
    }

    /**
     * A missing balance becomes zero, so setAmount then rejects every positive amount, because it
     * requires value <= walletBalance.
     */
    private val walletBalance = handle.get<BigDecimal>("EXTRA_WALLET_BALANCE") ?: BigDecimal.ZERO
    /**
     * Besides labelling the form, this code filters the withdrawal methods and is sent as the
     * wallet id when ordering.
     */
    private val fiatCode = handle.get<String>("EXTRA_FIAT_CODE").orEmpty()

    /**
     * Built once from the saved-state extras. The balance is formatted here for display, while the
     * raw BigDecimal in walletBalance is what amount validation uses.
     */
    private val mutableState = MutableStateFlow(
        FiatWalletWithdrawModel(
            currencyCode = fiatCode,
            walletBalance = FiatFormat.formatFiat(fiatCode, walletBalance),
            currencySymbol = Currency.getInstance(fiatCode).symbol,
            accountName = handle.get<String>("EXTRA_WALLET_DESCRIPTION").orEmpty(),
        )
    )
    val state: StateFlow<FiatWalletWithdrawModel> = mutableState.asStateFlow()

    /**
     * Kept apart from the form state so the list can be replaced without touching it. It starts
     * empty until the first load finishes.
     */
    private val mutableWithdrawMethods = MutableStateFlow<List<WithdrawalMethod>>(emptyList())
    val withdrawMethods: StateFlow<List<WithdrawalMethod>> = mutableWithdrawMethods.asStateFlow()

    init {
        loadWithdrawMethods()
    }

    /**
     * The whole list is replaced on each load. If the fetch throws, the update below never runs,
     * so the previous list stays and the error goes to state.
     */
    private fun loadWithdrawMethods() {
        launchHandled(exceptionHandler) {
            // Only methods whose bank account currency matches this wallet
            val methods = interactor.getFiatWithdrawalMethods()
                .filter { it.bankAccountCurrency == fiatCode }
            mutableWithdrawMethods.update { methods }
        }
    }

    /**
     * Single entry point for UI events. Each branch either edits state or starts a network call
     * through makeWithdraw.
     */
    override fun obtainEvent(event: FiatWalletWithdrawEvent) {
        when (event) {
            FiatWalletWithdrawEvent.OnBackPressed -> panic()

            FiatWalletWithdrawEvent.OnSelectRecipientClick -> panic()

            is FiatWalletWithdrawEvent.OnRecipientSelected -> {
                mutableState.update {
                    it.copy(
                        // Используем поля из BankAccountDetails для заполнения UI-модели
                        recipient = WithdrawRecipient(
                            withdrawMethodId = event.details.withdrawMethodId,
                            accountNumber = event.details.accountNumber,
                            bankName = event.details.bankName
                        )
                    )
                }
                // After a recipient is picked, the method list is fetched again so it stays
                // current alongside the new selection.
                loadWithdrawMethods()
            }

            is FiatWalletWithdrawEvent.OnAmountChange -> setAmount(event.amount)
            // minAmount and maxAmount are display strings, so they pass through
            // updateAmountFromText to strip the currency suffix and spaces before validation.
            FiatWalletWithdrawEvent.OnMinAmountClick -> updateAmountFromText(mutableState.value.minAmount)
            FiatWalletWithdrawEvent.OnMaxAmountClick -> updateAmountFromText(mutableState.value.maxAmount)
            // Only raises the flag for the confirmation dialog; the order itself is sent on
            // OnWithdrawConfirmed.
            FiatWalletWithdrawEvent.OnConfirmClick -> mutableState.update { it.copy(needToShowConfirmation = true) }
            is FiatWalletWithdrawEvent.OnRequisiteSelected -> {
                mutableState.update {
                    it.copy(
                        recipient = WithdrawRecipient(
                            withdrawMethodId = event.method.id,
                            accountNumber = event.method.bankAccountNumber,
                            bankName = event.method.bankName
                        )
                    )
                }
            }

            FiatWalletWithdrawEvent.OnWithdrawConfirmationDismissed -> {
                mutableState.update { it.copy(needToShowConfirmation = false) }
            }

            // Hides the dialog first, then sends without a code. If that throws TwoFAException,
            // requiredTwoFaType is set, and a later OnConfirmWithTwoFa resends with the code.
            FiatWalletWithdrawEvent.OnWithdrawConfirmed -> {
                mutableState.update { it.copy(needToShowConfirmation = false) }
                makeWithdraw(null)
            }

            FiatWalletWithdrawEvent.OnWithdrawOrderSent -> panic()

            is FiatWalletWithdrawEvent.OnErrorChange -> {
                mutableState.update { it.copy(throwable = null) }
            }
            is FiatWalletWithdrawEvent.OnConfirmWithTwoFa -> {
                makeWithdraw(event.code)
            }

            FiatWalletWithdrawEvent.OnConfirmWithTwoFaLaunched -> {
                // Resets requiredTwoFaType so the state no longer asks for a two-factor prompt
                // once it has been launched.
                mutableState.update { it.copy(requiredTwoFaType = null) }
            }
        }
    }

    /**
     * The raw text is stored as typed; only the confirm flag depends on validation. With
     * walletBalance 100, "50" enables confirm, while "150", "0" and "abc" (parsed as zero) disable
     * it.
     */
    fun setAmount(amount: String) {
        val value = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val isAmountValid = amount.isNotBlank() && value > BigDecimal.ZERO && value <= walletBalance
        mutableState.update { it.copy(amount = amount, isConfirmEnabled = isAmountValid) }
    }

    /**
     * With currency "EUR", "1 000.50 EUR" becomes "1000.50" before validation. A null text leaves
     * the amount unchanged.
     */
    private fun updateAmountFromText(text: String?) {
        val currency = mutableState.value.currencyCode
        text?.removeSuffix(" $currency")?.replace(" ", "")?.let {
            setAmount(it)
        }
    }

    /**
     * Works from a snapshot of the state at launch time, and sends nothing while no recipient is
     * set. An amount that does not parse is sent as zero. TwoFAException is caught here and never
     * reaches exceptionHandler, while any other failure does.
     */
    private fun makeWithdraw(code: String?) {
        viewModelScope.launch(exceptionHandler) {
            val state = mutableState.value
            val recipient = state.recipient ?: return@launch
            try {
                interactor.createFiatWithdrawalOrder(
                    walletId = state.currencyCode,
                    amount = state.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    accountId = recipient.withdrawMethodId,
                    reference = code
                )
                mutableState.update { it.copy(needToOpenSuccessScreen = true) }
            } catch (e: TwoFAException) {
                mutableState.update { it.copy(requiredTwoFaType = e.twoFAType) }
            }
        }
    }

    /**
     * The fee is refreshed on every resume of the observed lifecycle. This only runs if the view
     * model has been added as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch(exceptionHandler) {
            val fee = interactor.getWithdrawFee(fiatCode)
            mutableState.update { it.copy(withdrawFee = fee) }
        }
    }
    companion object {
        /**
         * Builds the view model from the creation extras: a saved-state handle for the navigation
         * arguments, and the fiat interactor from the coin feature's inner API. APPLICATION_KEY
         * must be present in the extras, or the !! throws.
         */
        val FACTORY = viewModelFactory {
            initializer {
                FiatWalletWithdrawViewModel(
                    createSavedStateHandle(),
                    FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, CoinFeatureApi::class.java, CoinInnerApi::class.java).fiatInteractor
                )
            }
        }
    }
}
