package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.runtime.Immutable
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

/**
 * Compose treats routes as stable, so an equal route skips recomposition.
 */
@Immutable
sealed interface DashboardRoute {

    @Immutable
    data class LaunchWallet(val currencyCode: String, val currencyName: String, val isFiat: Boolean) : DashboardRoute

    /** A last operation's sheet, as the coin history opens it for the order. */
    @Immutable
    data class OpenOrder(val order: HistoryOrder) : DashboardRoute

    /** The full history of every wallet. */
    @Immutable
    data object AllOperations : DashboardRoute
}
