/*
 * Models the rows of a deposit details list, each being either a labelled text value or a labelled
 * group of intermediary banks.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models

import androidx.annotation.StringRes

sealed interface DepositListItem {
    data class SimpleField(@StringRes val labelRes: Int, val value: String) : DepositListItem

    data class IntermediaryBank(
        @StringRes val labelRes: Int,
        val banks: List<IntermediaryBankItem>,
        val selectedIndex: Int = 0
    ) : DepositListItem {
        /**
         * Throws if selectedIndex is outside banks, which includes every index when banks is
         * empty.
         */
        val selected get() = banks[selectedIndex]
    }
}
