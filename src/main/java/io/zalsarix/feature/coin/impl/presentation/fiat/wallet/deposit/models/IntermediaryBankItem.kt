/*
 * Describes one intermediary bank, whose swift and account values may be null.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models

data class IntermediaryBankItem(
    val name: String,
    val swift: String?,
    val account: String?
)
