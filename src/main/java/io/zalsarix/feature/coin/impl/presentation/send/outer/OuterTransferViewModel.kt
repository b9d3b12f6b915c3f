/*
 * Drives the outer transfer screen from one stored source model. onCreate subscribes to the
 * debounced fiat code and either loads a model, saving it in saved state, or re-applies the stored
 * one. applySourceModel fills the screen and runs updateAmount, updateFeeResult and
 * updateTransferData in that order, and each typed amount runs them again. Those three read the
 * model, amount, limits and fee type from savedStateFacade rather than from arguments, and pass
 * results on through saved state and the fee field. So the limits must be saved before the checks
 * run, and the fee found before the no-fee check. onSendClick repeats the fee and the checks
 * before it emits confirmTransferEvent.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.reactivex.disposables.Disposable
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.ScamInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.ScamInteractorImpl
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_COIN_INPUT_VALUE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_FEE_TYPE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_MAXIMUM_TRANSFER_VALUE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_MINIMUM_TRANSFER_VALUE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_SOURCE_MODEL
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.entity.models.temp.FeeRange
import io.zalsarix.lib.entity.models.temp.FeeType
import java.math.BigDecimal

/**
 * Outer transfer: loads the coin's balance, fee ranges and payload for the current fiat code, keeps
 * the amount's limits and fee for the chosen fee type, and sends the withdrawal.
 */
internal class OuterTransferViewModel(
    private val interactor: OuterTransferInteractor,
    private val currencyInteractor: CurrencyInteractor,
    val scamInteractor: ScamInteractor,
    val schedulers: RxSchedulersProvider,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : AppViewModel(), DefaultLifecycleObserver {

    enum class AutoCorrect { MINIMUM, MAXIMUM }

    /**
     * Everything the update steps read is kept here, so a recreated view model with the same fiat
     * code can re-apply the stored model instead of loading it again.
     */
    val savedStateFacade = OuterTransferSavedStateFacade(savedStateHandle)

    val coinName = MutableLiveData(savedStateFacade.coinName)
    val balanceText = MutableLiveData<String>()
    val inputText = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val symbolText = MutableLiveData<String>()
    /**
     * Shared by the amount checks and showError: the next updateTransferData either replaces a
     * shown load error with its own result or clears it.
     */
    val inputErrorText = MutableLiveData<String>()
    val isInputErrorVisible = MutableLiveData(false)
    val payloadDescription = MutableLiveData<String>()
    val payloadText = MutableLiveData<String>()
    /**
     * Stays false until a source model is first applied, and isInputEnabled does the same.
     */
    val isContentVisible = MutableLiveData(false)
    val autoCorrectAmount = MutableLiveData<BigDecimal>()
    val isInputEnabled = MutableLiveData(false)
    /**
     * Both flags come from updateAmount. Maximum needs some amount the balance covers, and minimum
     * also needs the lowest range start to be no higher than that maximum.
     */
    val isMaximumEnabled = MutableLiveData(false)
    val isMinimumEnabled = MutableLiveData(false)
    /**
     * True only while loadSourceModel's request runs; doFinally clears it after success and error
     * alike.
     */
    val isProgress = MutableLiveData(false)
    /**
     * Set once for each onSendClick that passes every check.
     */
    val confirmTransferEvent = SingleLiveEvent<ConfirmTransferArguments>()

    /**
     * Null when no model is stored or no fee range holds the amount; a null fee shows an error and
     * stops the send.
     */
    private var fee: BigDecimal? = null
    /**
     * Set only by onScamsLoaded; while it is false the scam error is skipped.
     */
    private var isScamRecipient = false
    /**
     * Non-null after the first onCreate, which lets later onCreate calls skip subscribing again.
     */
    private var fiatSubscription: Disposable? = null

    /**
     * Falls back to PRIORITY when no fee type is saved, so priorityRanges are used.
     */
    private val feeType get() = savedStateFacade.savedState.get<FeeType>(KEY_FEE_TYPE) ?: FeeType.PRIORITY

    private fun feeRanges(model: OuterTransferSourceModel): List<FeeRange> =
        if (feeType == FeeType.OPTIMAL) model.fee.optimalRanges else model.fee.priorityRanges

    override fun onCreate(owner: LifecycleOwner) {
        // If the view model is registered on each new lifecycle it outlives, onCreate runs again
        // for each one; this guard keeps a single subscription for all of them.
        if (fiatSubscription != null) return
        // A new fiat code reloads the source model; the same code re-applies the stored one.
        fiatSubscription = currencyInteractor.debouncedCurrency
            .observeOn(schedulers.mainScheduler)
            .subscribe({ fiatCode ->
                val model = savedStateFacade.getSourceModel()
                // With nothing stored yet, as on first start, the model is loaded too.
                if (model == null || model.fiatCode != fiatCode) loadSourceModel(fiatCode) else applySourceModel(model)
            }, ::showError)
        // Kept in fiatSubscription as well, so the guard above can see it.
        addDisposable(fiatSubscription!!)
    }

    private fun loadSourceModel(fiatCode: String) {
        addDisposable(
            interactor.loadOuterTransferSource(fiatCode, savedStateFacade.coinCode, savedStateFacade.recipient.value)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { isProgress.value = true }
                .doFinally { isProgress.value = false }
                .subscribe({ model ->
                    savedStateFacade.savedState[KEY_SOURCE_MODEL] = model
                    // The model is saved first because applySourceModel's update steps read it
                    // from saved state, not from this argument. With the two lines swapped, the
                    // limits would be computed for the previous model or for none.
                    applySourceModel(model)
                }, ::showError)
        )
    }

    /**
     * Callers must pass the model already stored in saved state, as both callers here do.
     * Otherwise the texts come from this model and the limits from the stored one.
     */
    fun applySourceModel(model: OuterTransferSourceModel) {
        val coinFormat = model.cryptoCurrency.coinFormat
        balanceText.value = resources.getString(
            R.string.wallet_outer_transfer_balance, CoinFormatUtils.formatWithDisplayCode(model.balance, coinFormat, false)
        )
        symbolText.value = coinFormat.displayCode
        val payload = model.blockchainPayload.payload
        payloadText.value = payload.orEmpty()
        // The description is blank when the payload is null or empty.
        payloadDescription.value = if (payload.isNullOrEmpty()) "" else resources.getString(R.string.wallet_outer_transfer_payload_description)
        isContentVisible.value = true
        isInputEnabled.value = true
        // Order matters: first the limits, then the fee for the amount, then the checks that read
        // both.
        updateAmount()
        updateFeeResult()
        updateTransferData()
        // The saved amount goes back into the input last, as plain digits: a stored 1E+1 shows as
        // 10.
        inputText.value = savedStateFacade.getAmount().toPlainString()
    }

    /** The amount's limits for the fee type: the lowest range start, and the most the balance covers with its fee. */
    fun updateAmount() {
        // Without a stored model, the saved limits are left as they were.
        val model = savedStateFacade.getSourceModel() ?: return
        val ranges = feeRanges(model)
        // An empty range list gives a minimum and a maximum of zero, which the checks report as
        // insufficient funds.
        val minimum = ranges.minOfOrNull { it.from } ?: BigDecimal.ZERO
        // For each range, the most that fits is the balance less that range's fee, capped at the
        // range's end. It is kept only if it still reaches the range's start and is above zero.
        // Example: a balance of 2 with ranges 0.001–1 (fee 0.0005) and 1–10 (fee 0.001) gives 1
        // and 1.999, so the maximum is 1.999. A balance of 0.0004 drops both ranges, and the
        // maximum is zero.
        val maximum = ranges.mapNotNull { range ->
            val covered = (model.balance - range.fee).min(range.to)
            covered.takeIf { it >= range.from && it > BigDecimal.ZERO }
        }.maxOrNull() ?: BigDecimal.ZERO
        savedStateFacade.savedState[KEY_MINIMUM_TRANSFER_VALUE] = minimum
        savedStateFacade.savedState[KEY_MAXIMUM_TRANSFER_VALUE] = maximum
        isMaximumEnabled.value = maximum > BigDecimal.ZERO
        isMinimumEnabled.value = maximum > BigDecimal.ZERO && minimum <= maximum
    }

    /** The typed amount (the twin CoinSwitcherAmountListener's step): a negative one counts as zero; limits, fee and checks follow. */
    fun onAmountChanged(value: BigDecimal) {
        // A negative amount is saved as zero before the steps below read it; the input's own text
        // is not changed.
        savedStateFacade.savedState[KEY_COIN_INPUT_VALUE] = value.max(BigDecimal.ZERO)
        updateAmount()
        updateFeeResult()
        updateTransferData()
    }

    /** The fee of the range holding the amount, for the fee type. */
    fun updateFeeResult() {
        val model = savedStateFacade.getSourceModel() ?: return
        val amount = savedStateFacade.getAmount()
        // Both bounds are inclusive and the first match in list order wins. With the ranges above,
        // an amount of exactly 1 takes fee 0.0005; an amount outside every range leaves the fee
        // null.
        fee = feeRanges(model).firstOrNull { amount >= it.from && amount <= it.to }?.fee
    }

    /** Checks the amount against the limits and the balance and shows its fiat value. */
    fun updateTransferData() {
        val model = savedStateFacade.getSourceModel() ?: return
        val amount = savedStateFacade.getAmount()
        val coinFormat = model.cryptoCurrency.coinFormat
        // These are the limits saved by updateAmount; each reads as zero while it is not saved.
        val minimum = savedStateFacade.savedState.get<BigDecimal>(KEY_MINIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
        val maximum = savedStateFacade.savedState.get<BigDecimal>(KEY_MAXIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
        // The fiat estimate is the amount times coinPrice, followed by the fiat code: 0.5 at a
        // price of 60000 gives 30000 before formatting.
        amountText.value = "${CoinFormatUtils.formatDecimal(amount * model.coinPrice, 2, 2)} ${model.fiatCode}"
        // The first matching case wins. A scam recipient hides every other error, and the no-fee
        // error shows only for an amount within the limits.
        val error = when {
            isScamRecipient -> resources.getString(R.string.wallet_outer_transfer_scam_address)
            maximum <= BigDecimal.ZERO -> resources.getString(R.string.wallet_outer_transfer_insufficient_funds)
            amount < minimum -> resources.getString(
                R.string.wallet_outer_transfer_minimum_error, CoinFormatUtils.formatWithDisplayCode(minimum, coinFormat, false)
            )
            amount > maximum -> resources.getString(
                R.string.wallet_outer_transfer_maximum_error, CoinFormatUtils.formatWithDisplayCode(maximum, coinFormat, false)
            )
            // Reached when the amount falls in a gap between ranges. With ranges 0.001–1 and 2–10
            // and a balance of 5, the maximum is about 4.999, so an amount of 1.5 passes the
            // limits but no range holds it.
            fee == null -> resources.getString(R.string.wallet_outer_transfer_no_fee)
            else -> null
        }
        // When all checks pass, the text is set to empty rather than null, and the visibility flag
        // carries the result.
        inputErrorText.value = error.orEmpty()
        isInputErrorVisible.value = error != null
    }

    /**
     * When the amount passes the checks, hands it with its fee to the confirmation sheet (the twin's
     * step, OuterTransferActivityConsumer 11), which sends it, asks for a code and opens the success screen.
     */
    fun onSendClick() {
        val model = savedStateFacade.getSourceModel() ?: return
        // Running the fee and checks again here replaces any error left by showError, so only a
        // failing check stops the send.
        updateFeeResult()
        updateTransferData()
        if (isInputErrorVisible.value == true) return
        // The fee goes into the arguments, so a null fee ends the send here as well.
        val transferFee = fee ?: return
        // EXTERNAL marks the kind of transfer for the confirmation step.
        confirmTransferEvent.value = ConfirmTransferArguments(model.cryptoCurrency, savedStateFacade.coinName, savedStateFacade.recipient,
            savedStateFacade.getAmount(), transferFee, TransferType.EXTERNAL, model.balance)
    }

    fun onScamsLoaded(scams: List<String>) {
        // Matching ignores case, so an address listed in other letter case still flags the
        // recipient. The checks run again at once to show or clear the scam error.
        isScamRecipient = scams.any { it.equals(savedStateFacade.recipient.value, ignoreCase = true) }
        updateTransferData()
    }

    /** Without the list no address is flagged; the error is shown but sending stays possible. */
    fun onScamsLoadFailed(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * The failure's message takes the input error slot. With no message the slot is empty but
     * still shown, until the next check replaces it.
     */
    private fun showError(throwable: Throwable) {
        inputErrorText.value = throwable.message.orEmpty()
        isInputErrorVisible.value = true
    }

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Throws if the creation extras carry no application.
                val application = this[APPLICATION_KEY]!!
                // The interactors and schedulers come from the application's feature containers,
                // except the scam interactor, which is built here.
                OuterTransferViewModel(
                    FeatureUtils.getFeatureChecked(application, CoinFeatureApi::class.java, CoinInnerApi::class.java).outerTransferInteractor,
                    FeatureUtils.getFeature(application, CurrencyFeatureApi::class.java).interactor,
                    ScamInteractorImpl(),
                    FeatureUtils.getFeature(application, ReactiveApi::class.java).rxSchedulersProvider,
                    application.resources,
                    createSavedStateHandle()
                )
            }
        }
    }
}
