/*
 * Defines the closed set of dashboard actions as a sealed interface, so a `when` over
 * DashboardEvent can be exhaustive without an else branch. Events without data are singleton data
 * objects, and those carrying data are data classes whose fields are compared by value.
 */
package io.zalsarix.feature.dashboard.impl.presentation

import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.models.WalletCoin

sealed interface DashboardEvent {
    data object Refresh : DashboardEvent
    data class OnOperationClick(
        val orderId: String
    ) : DashboardEvent

    data object OnDragWalletsClick : DashboardEvent
    /**
     * Carries two positions in the wallet list, one to move from and one to move to.
     */
    data class OnReorder(
        val fromIndex: Int,
        val toIndex: Int
    ) : DashboardEvent

    data class OnWalletClick(
        val cryptoCode: String,
        val cryptoName: String,
        val isFiat: Boolean
    ) : DashboardEvent

    data object OnAddWalletClick : DashboardEvent
    data class ShowWalletAddressDialog(
        val dashboardWalletModel: DashboardWalletModel,
    ) : DashboardEvent

    data object DismissWalletAddressDialog : DashboardEvent
    data class ExpandCollapseWallets(
        val expand: Boolean
    ) : DashboardEvent

    data object ShowPortfolioDialog : DashboardEvent
    data object DismissPortfolioDialog : DashboardEvent
    /**
     * The throwable defaults to null, so this event can also be sent with no error argument;
     * DismissKycDialog below follows the same rule.
     */
    data class OnErrorChange(
        val throwable: Throwable? = null,
    ) : DashboardEvent
    data class DismissKycDialog(
        val throwable: Throwable? = null,
    ) : DashboardEvent

    data class AddWallet(val walletCoin: WalletCoin) : DashboardEvent
    data object DismissAddWalletDialog : DashboardEvent
    data object DismissSuccessAddWalletDialog : DashboardEvent
    data object LaunchAllOperations : DashboardEvent
    data object LaunchMore : DashboardEvent
    data object DismissTwoFaSuggestionDialog : DashboardEvent
    data object ClearRoute : DashboardEvent
}
