/*
 * Holds the deposit screen state as one immutable value, whose defaults describe an empty screen
 * with no dialog, selector or error.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models

data class FiatWalletDepositModel(
    val currencyCode: String = "",
    val walletBalance: String = "",
    val accountName: String = "",
    val paymentDetails: List<DepositListItem> = emptyList(),
    val qrContent: String = "",
    val showQrDialog: Boolean = false,
    val bankSelectorIndex: Int? = null,
    val throwable: Throwable? = null
)
