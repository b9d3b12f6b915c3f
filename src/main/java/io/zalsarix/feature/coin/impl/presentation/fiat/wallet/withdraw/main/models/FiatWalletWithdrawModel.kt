/*
 * Immutable withdrawal screen state: balance, fee and amount limits held as strings, an optional
 * recipient, and flags, an error and a required type code that default to empty, null or false.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models

data class FiatWalletWithdrawModel(
    val currencyCode: String,
    val currencySymbol: String,
    val walletBalance: String,
    val accountName: String,
    val recipient: WithdrawRecipient? = null,

    val withdrawFee: String = "",
    val amount: String = "",
    val minAmount: String? = null,
    val maxAmount: String? = null,

    val isConfirmEnabled: Boolean = false,
    val needToShowConfirmation: Boolean = false,
    val needToOpenSuccessScreen: Boolean = false,
    val throwable: Throwable? = null,
    val requiredTwoFaType: Int? = null,
)
