package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.runtime.Immutable

/**
 * Compose treats routes as stable, so an equal route skips recomposition.
 */
@Immutable
sealed interface DashboardRoute {

    @Immutable
    data class LaunchWallet(val currencyCode: String, val currencyName: String, val isFiat: Boolean) : DashboardRoute
}
