/*
 * Withdrawal destination pairing a Long method id with an account number and bank name.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models

data class WithdrawRecipient(
    val withdrawMethodId: Long,
    val accountNumber: String,
    val bankName: String,
)
