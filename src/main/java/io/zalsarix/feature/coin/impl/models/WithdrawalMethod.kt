/*
 * Bank account details for one withdrawal destination, with a numeric id.
 */
package io.zalsarix.feature.coin.impl.models

data class WithdrawalMethod(
    val id: Long,
    val fullName: String,
    val bankAccountNumber: String,
    val bankAccountCurrency: String,
    val bankBic: String,
    val bankName: String,
)
