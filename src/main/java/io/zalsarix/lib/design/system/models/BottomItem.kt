/*
 * Pairs each bottom navigation destination with its label string, an active and an inactive icon
 * drawable, and the BottomScreenRoute object it leads to.
 */
package io.zalsarix.lib.design.system.models

import androidx.annotation.StringRes

/**
 * Values and ordinals follow declaration order, so moving an entry changes both.
 */
enum class BottomItem(
    @StringRes val title: Int,
    val activeIconId: Int,
    val inactiveIconId: Int,
    val route: BottomScreenRoute,
) {
    /**
     * The label uses the home string, while the icons and route use dashboard.
     */
    DASHBOARD(
        title = com.casheron.R.string.navigation_home,
        activeIconId = com.casheron.R.drawable.ic_navigation_dashboard_active,
        inactiveIconId = com.casheron.R.drawable.ic_navigation_dashboard_inactive,
        route = BottomScreenRoute.Dashboard,
    ),
    /**
     * Uses the trading icon pair.
     */
    INVESTMENTS(
        title = com.casheron.R.string.navigation_investments,
        activeIconId = com.casheron.R.drawable.ic_navigation_trading_active,
        inactiveIconId = com.casheron.R.drawable.ic_navigation_trading_inactive,
        route = BottomScreenRoute.Investments,
    ),

    MORE(
        title = com.casheron.R.string.navigation_more,
        activeIconId = com.casheron.R.drawable.ic_navigation_more_active,
        inactiveIconId = com.casheron.R.drawable.ic_navigation_more_inactive,
        route = BottomScreenRoute.More,
    ),
}
