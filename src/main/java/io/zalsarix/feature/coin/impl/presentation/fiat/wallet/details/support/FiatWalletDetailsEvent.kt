/*
 * Defines the closed set of actions the fiat wallet details screen can emit, so a when over them
 * can be exhaustive. The click events carry the values the next step needs: an asset and coin
 * name, or a currency with its balance. The withdraw event holds that balance as a BigDecimal and
 * the deposit event holds it as a String.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support

import java.math.BigDecimal

sealed interface FiatWalletDetailsEvent {
    data class OnShowAllOperationsClick(
        val assetGuid: String,
        val coinName: String,
    ) : FiatWalletDetailsEvent

    data class OnWithdrawClick(
        val currencyCode: String,
        val walletDescription: String,
        val balance: BigDecimal
    ) : FiatWalletDetailsEvent

    data class OnDepositClick(
        val currencyCode: String,
        val balance: String,
        val currencyName: String
    ) : FiatWalletDetailsEvent

    /**
     * Every instance equals every other one and hashes to 0, so two error events compare equal the
     * way a data object would.
     */
    class OnErrorChange : FiatWalletDetailsEvent {
        override fun equals(other: Any?): Boolean = this === other || other is OnErrorChange

        override fun hashCode(): Int = 0

        override fun toString(): String = "OnErrorChange(throwable=null)"
    }

    data object OnBackPressed : FiatWalletDetailsEvent
}
