/*
 * Hosts the screen for sending coins to an outside recipient. It binds the view model's LiveData
 * to the amount switcher, error text, payload text and limit buttons, and forwards clicks and
 * amount edits back to the view model. The fee type, entered amount and transfer limits live in
 * the view model's saved-state facade, which both the fee-type switch and the minimum/maximum
 * buttons read directly. Changing the fee type stores the new type first. It then either
 * re-applies a pinned limit through autoCorrectAmount or asks the view model to recompute the
 * amount, fee and transfer data. All observers are wired in onCreate, and the scam list is fetched
 * only on first creation.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.casheron.R
import com.lokalise.sdk.LokaliseResources
import io.zalsarix.feature.coin.impl.databinding.ActivityOuterTransferBinding
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_FEE_TYPE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_MAXIMUM_TRANSFER_VALUE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade.Companion.KEY_MINIMUM_TRANSFER_VALUE
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel.AutoCorrect
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel.Companion.viewModelFactory
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogFragment
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.entity.models.temp.FeeType
import java.math.BigDecimal

internal class OuterTransferActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOuterTransferBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<OuterTransferViewModel> { viewModelFactory }

    /**
     * Marks the button for feeType as selected. With updateValue false it does nothing else. With
     * true it recalculates only when the type differs from the stored one, which counts as
     * PRIORITY while nothing is stored yet.
     */
    private fun setFeeType(feeType: FeeType, updateValue: Boolean) {
        if (updateValue) {
            val savedState = viewModel.savedStateFacade.savedState
            val selectType = savedState.get<FeeType>(KEY_FEE_TYPE) ?: FeeType.PRIORITY
            if (selectType != feeType) {
                val amount = viewModel.savedStateFacade.getAmount()

                // Stored before the view-model updates below, so they run when saved state already
                // holds the new type.
                savedState[KEY_FEE_TYPE] = feeType

                // An amount pinned to the minimum or maximum is re-applied after the fee type changes
                var autoCorrectType = when {
                    // A zero or negative amount is never treated as pinned, which also stops a
                    // missing limit, read as zero, from matching.
                    amount <= BigDecimal.ZERO -> null
                    // compareTo ignores scale, so an amount of 0.0100 against a minimum of 0.01
                    // counts as pinned where equals would not. If both limits are equal, MINIMUM
                    // is chosen because it is checked first.
                    amount.compareTo(
                        savedState.get<BigDecimal>(KEY_MINIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
                    ) == 0 -> AutoCorrect.MINIMUM
                    amount.compareTo(
                        savedState.get<BigDecimal>(KEY_MAXIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
                    ) == 0 -> AutoCorrect.MAXIMUM
                    else -> null
                }

                if (autoCorrectType != null) {
                    viewModel.updateAmount()
                    // Posting the limit makes the autoCorrectAmount observer write it back into
                    // the input field as plain text.
                    viewModel.autoCorrectAmount.value = when (autoCorrectType) {
                        AutoCorrect.MINIMUM -> savedState.get<BigDecimal>(KEY_MINIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
                        AutoCorrect.MAXIMUM -> savedState.get<BigDecimal>(KEY_MAXIMUM_TRANSFER_VALUE) ?: BigDecimal.ZERO
                    }
                } else {
                    // With no pinned limit, the amount, fee result and transfer data are
                    // recomputed in this order.
                    viewModel.updateAmount()
                    viewModel.updateFeeResult()
                    viewModel.updateTransferData()
                }
            }
        }
        // Runs on every call, so exactly one of the two buttons shows as selected.
        binding.optimalFeeButton.isSelected = feeType == FeeType.OPTIMAL
        binding.priorityFeeButton.isSelected = feeType == FeeType.PRIORITY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the toolbar is looked up by id below.
        setContentView(binding.root)
        applyNavigationBarPadding(this)

        findViewById<Toolbar>(R.id.toolbar).apply {
            (context.resources as LokaliseResources).translateToolbarMenuItems(this)
            setNavigationOnClickListener { finish() }
        }

        binding.payloadTextView.apply {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_loaded_blockchain)
            val tintColor = ContextCompat.getColor(context, R.color.zalsarix_red_1)
            // SRC_IN keeps the icon's shape and fills it with the single red tint.
            drawable!!.colorFilter = PorterDuffColorFilter(
                tintColor, PorterDuff.Mode.SRC_IN
            )
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        binding.optimalFeeButton.setSafeOnClickListener {
            setFeeType(FeeType.OPTIMAL, true)
        }

        binding.priorityFeeButton.setSafeOnClickListener {
            setFeeType(FeeType.PRIORITY, true)
        }

        binding.acceptButton.setSafeOnClickListener {
            viewModel.onSendClick()
        }
        // The twin OuterTransferAmountHandler's step: a limit goes into the amount input.
        binding.enterMaximumButton.setSafeOnClickListener {
            viewModel.autoCorrectAmount.value = viewModel.savedStateFacade.savedState[KEY_MAXIMUM_TRANSFER_VALUE]
        }
        binding.enterMinimumButton.setSafeOnClickListener {
            viewModel.autoCorrectAmount.value = viewModel.savedStateFacade.savedState[KEY_MINIMUM_TRANSFER_VALUE]
        }
        // Every edit in the amount switcher goes straight to the view model's onAmountChanged.
        binding.coinSwitcherView.onValueChanged = viewModel::onAmountChanged


        // Text is set only when it differs, so an equal value does not reassign the view.
        viewModel.coinName.observe(this) { textValue ->
            if (binding.coinNameTextView.text.toString() != textValue) {
                binding.coinNameTextView.text = textValue
            }
        }

        viewModel.balanceText.observe(this) { balanceText ->
            binding.coinSwitcherView.setTextBalance(balanceText)
        }

        viewModel.inputText.observe(this, binding.coinSwitcherView::setInputText)

        viewModel.amountText.observe(this, binding.coinSwitcherView::setAmountText)

        viewModel.symbolText.observe(this, binding.coinSwitcherView::setSymbolText)

        viewModel.inputErrorText.observe(this, binding.inputErrorTextView::setText)

        viewModel.isInputErrorVisible.observe(this) { isErrorVisible ->
            binding.inputErrorTextView.isVisible = isErrorVisible
        }

        viewModel.payloadDescription.observe(this, binding.payloadDescriptionTextView::setText)

        viewModel.payloadText.observe(this) { payloadText ->
            binding.payloadTextView.text = payloadText
        }
        viewModel.isContentVisible.observe(this) { isContentVisible ->
            binding.outerTransferContentView.isVisible = isContentVisible
        }

        // Receives limit values from the fee switch and the minimum/maximum buttons. toPlainString
        // avoids exponent notation such as 1E-8 in the input.
        viewModel.autoCorrectAmount.observe(this) { valueBigDecimal ->
            binding.coinSwitcherView.setInputText(valueBigDecimal.toPlainString())
        }

        viewModel.isInputEnabled.observe(this) { isEnabled ->
            binding.coinSwitcherView.isEnabled = isEnabled
        }

        viewModel.isMaximumEnabled.observe(this) { isEnabled ->
            binding.enterMaximumButton.isEnabled = isEnabled
        }

        viewModel.isMinimumEnabled.observe(this) { isEnabled ->
            binding.enterMinimumButton.isEnabled = isEnabled
        }

        // The send button stays disabled while progress is shown, so it cannot be pressed again
        // until progress ends.
        viewModel.isProgress.observe(this) { isProgress ->
            binding.progressBar.isVisible = isProgress
            binding.acceptButton.isEnabled = !isProgress
        }

        // Each event opens the confirmation dialog through DialogUtils under a fixed tag, passing
        // the confirmation data under its argument key.
        viewModel.confirmTransferEvent.observe(this) { confirm ->
            DialogUtils.showSingleDialog2(supportFragmentManager, "TransferConfirmationDialogFragment") { TransferConfirmationDialogFragment().apply { arguments = bundleOf("KEY_TRANSFER_CONFIRMATION_ARGUMENTS" to confirm) } }
        }

        // Registers the view model itself as an observer of this activity's lifecycle.
        lifecycle.addObserver(viewModel)

        // Scams are fetched only on first creation, not after recreation from saved state. The
        // request runs on the io scheduler and delivers results on the main scheduler, and the
        // view model holds the subscription among its disposables.
        if (savedInstanceState == null) {
            with(viewModel) {
                addDisposable(
                    scamInteractor.getAllScams()
                        .subscribeOn(schedulers.ioScheduler)
                        .observeOn(schedulers.mainScheduler)
                        .subscribe({ onScamsLoaded(it) }, { onScamsLoadFailed(it) })
                )
            }
        }
    }

    companion object
}
