package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.Limit
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.getDisplayValue
import io.zalsarix.lib.design.system.models.getValue
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.temp.FeeType
import java.math.BigDecimal

data class TransferInputData(
    val fiatCode: String,
    val sandwichModel: SandwichModel,
    val inputAmountState: InputAmountState,
    val recipient: Recipient,
    val minLimit: Limit?,
    val maxLimit: Limit,
    val coinFormat: CoinFormat,
    val balance: BigDecimal,
    val price: BigDecimal,
    val detailsType: DetailsType,
    val extraFee: ExtraFee?
) {

    /**
     * Always read in the coin's own code, whichever currency is being typed.
     */
    val coinAmount: BigDecimal
        get() = inputAmountState.getValue(coinFormat.code)

    /** The network fee of the chosen fee type, zero when the transfer has none. */
    val coinFee: BigDecimal
        get() = extraFee?.let { if (it.feeType == FeeType.OPTIMAL) it.optimalFee else it.priorityFee }?.coinFeeAmount ?: BigDecimal.ZERO

    /**
     * The fee goes on top of the amount, so only an amount whose sum with the fee is above the
     * balance warns; with no fee (inner sends) the whole balance may be sent.
     */
    fun isBalanceWarningVisible() = balance < coinAmount + coinFee

    fun isCoinInput() = inputAmountState.inputCurrency.currencyCode == coinFormat.code

    fun isContinueEnabled(): Boolean {
        val isNotEmpty = inputAmountState.getDisplayValue(coinFormat.code).isNotEmpty()
        val isAmountCorrect = coinAmount > BigDecimal.ZERO
        // Continue needs displayed text and a positive amount that with its fee fits the balance,
        // so balance 5 with amount 5 may be sent only without a fee.
        return isNotEmpty && isAmountCorrect && !isBalanceWarningVisible()
    }
}
