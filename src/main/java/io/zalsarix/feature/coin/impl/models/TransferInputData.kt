package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.Limit
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.getDisplayValue
import io.zalsarix.lib.design.system.models.getValue
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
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

    /**
     * Uses <=, so an amount equal to the whole balance also warns.
     */
    fun isBalanceWarningVisible() = balance <= coinAmount

    fun isCoinInput() = inputAmountState.inputCurrency.currencyCode == coinFormat.code

    fun isContinueEnabled(): Boolean {
        val isNotEmpty = inputAmountState.getDisplayValue(coinFormat.code).isNotEmpty()
        val isAmountCorrect = coinAmount > BigDecimal.ZERO
        // Continue needs displayed text and a positive amount strictly below balance, so balance 5
        // with amount 5 is blocked.
        return isNotEmpty && isAmountCorrect && !isBalanceWarningVisible()
    }
}
