/*
 * Turns values from the outer transfer screen's streams into UI changes on OuterTransferActivity.
 * Each instance does one job, chosen by the integer selector fixed when it is built: errors,
 * loading state, fee type and fee text, balances, coin switcher setup, validation results,
 * submitting, the confirmation dialog, or starting KYC. The incoming value is cast to the type its
 * selector expects, so each instance must be paired with a stream of that type or the cast throws
 * ClassCastException. Any selector outside 0 to 16 falls to the last branch, which starts the KYC
 * launcher with the value as a KycStatus.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import android.view.View
import androidx.compose.animation.core.d_2
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.OuterTransferValidation
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.design.system.models.CoinSwitcherRequiredData
import io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher.CoinSwitcherView
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrencyValue
import io.zalsarix.lib.entity.models.temp.FeeType
import java.math.BigDecimal

class OuterTransferActivityConsumer(
    private val activity : OuterTransferActivity,
    private val selector: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // Each selector runs exactly one branch. Selectors 9, 10 and 11 ignore the incoming value,
        // so any emission works as a trigger.
        when(selector) {
            0 -> {
                ErrorUtils.showErrorDialog(activity,
                    data as Throwable
                )
            }   // ❌ Exception

            1 -> {
                // The loader and the content are always set opposite to each other, so exactly one
                // is shown: true shows the loader and hides the content, false does the reverse.
                val isLoadingVisible = data as Boolean
                activity.binding.loadingIndicator.visibility = if (isLoadingVisible) View.VISIBLE else View.GONE
                activity.binding.contentContainer.visibility = if (isLoadingVisible) View.GONE else View.VISIBLE }    // LoadingIndicator et Loading Container

            2 -> {
                // The fee type here comes from the stream with false as the second argument.
                // Selectors 9 and 10 pass a fixed type with true.
                activity.setFeeType(data as FeeType, false)
            }   // FeeType

            3 -> {
                val balance = data as CryptoCurrencyValue
                // The suggested amount uses the coin's own coinFormat, so precision follows the
                // currency. The field is enabled only once a balance has arrived.
                activity.binding.suggestedAmount.setText(
                    CoinFormatUtils.format(balance.value, balance.cryptoCurrency.coinFormat, false)
                )
                activity.binding.suggestedAmount.isEnabled = true
                // Mode 1 marks the suggested amount; the available amount below uses mode 0 with
                // the same handler class.
                setSafeOnClickListener(activity.binding.suggestedAmount,
                    OuterTransferAmountHandler (activity, balance, 1)
                    )
            }

            4 -> {
                val balance = data as CryptoCurrencyValue
                // A balance of zero or less shows the insufficient-funds toast. The balance is
                // still displayed and made clickable afterwards.
                if(balance.value <= BigDecimal.ZERO)
                    activity.showToastFromResId(R.string.wallet_outer_transfer_insufficient_funds)
                activity.binding.availableAmount.setText(
                    CoinFormatUtils.format(balance.value, balance.cryptoCurrency.coinFormat, false)
                )
                activity.binding.availableAmount.isEnabled = true
                setSafeOnClickListener(activity.binding.availableAmount,
                    OuterTransferAmountHandler (activity, balance, 0)
                    )
            }

            5 -> {
                val coinchso = data as CoinSwitcherRequiredData

                activity.binding.coinSwitcher.setRequiredData(coinchso)
            }
            6 -> {

                bindText(activity.binding.feeDescription, data as UniText) }   // Fee description
            7 -> { bindText(activity.binding.amountInFiatEstimation, data as UniText)}   // mAmountInFiatEstimation
            8 -> {
                val isDescriptionVisible = data as Boolean
                // The title and the details group are always shown or hidden together from the
                // same flag.
                activity.binding.feeDetailsTitle.visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
                activity.binding.feeDetailsGroup.visibility = if (isDescriptionVisible) View.VISIBLE else View.GONE
            }   // Fee Description et mFeeDetailsGroup
            9 -> activity.setFeeType(FeeType.OPTIMAL, true)
            10 -> activity.setFeeType(FeeType.PRIORITY, true)
            11 -> {
                // Both sourceModel reads use !!, so submitting before a source model is loaded
                // throws NullPointerException.
                val source = activity.viewModel.savedStateFacade
                // The USD value is derived from the saved amount at submit time, and the transfer
                // type is always EXTERNAL on this screen.
                activity.viewModel.confirmTransferEvent.l(
                    ConfirmTransferArguments(
                        coinDate = source.sourceModel!!.cryptoCurrency,
                        coinName = source.coinName,
                        recipient = source.recipient,
                        amount = source.amount,
                        valueInUsd = activity.viewModel.convertToUsd(source.amount),
                        transferType = TransferType.EXTERNAL,
                        balance = source.sourceModel!!.balance
                    )
                )
            }   // Submit button
            12 -> {
                activity.binding.recipientAddress.setText(data as String)
            }  // Recipient Address
            13 -> {
                activity.binding.coinSwitcher.setValue(data as BigDecimal)
            }  // AmountInput value
            14 -> {
                // The when covers both validation results. CorrectValue enables submit and hides
                // the error; InvalidValue disables submit, binds its message and then shows the
                // error view.
                when (val result = data as OuterTransferValidation) {
                    OuterTransferValidation.CorrectValue -> {
                        activity.binding.submitButton.isEnabled = true
                        activity.binding.validationError.visibility = View.GONE
                    }
                    is OuterTransferValidation.InvalidValue -> {
                        activity.binding.submitButton.isEnabled = false
                        bindText(activity.binding.validationError, result.message)
                        activity.binding.validationError.visibility = View.VISIBLE
                    }
                }
            }   // Validation

            15 -> {
                // The dialog is shown under the tag "TransferConfirmationDialogFragment", with the
                // ConfirmTransferArguments passed into d_2 together with 21.
                DialogUtils.showSingleDialog2(activity.supportFragmentManager, "TransferConfirmationDialogFragment",
                    d_2(data as ConfirmTransferArguments, 21))
            }   // Show confirmation dialog

            16 -> {

                activity.binding.coinSwitcher.setOnSwitcherListener(data as CoinSwitcherView.OnSwitcherListener)
            }

            else -> FeatureUtils.getFeature<KycFeatureApi>(activity, KycFeatureApi::class.java)
                .launcher.start(activity, data as KycStatus)
        }
    }


}
