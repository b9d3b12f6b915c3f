/*
 * Turns dashboard events into actions. A LaunchMore event detaches bottom navigation through the
 * router. An OnErrorChange event whose throwable is null first clears the bottom-navigation error
 * and then goes to the dashboard model. Every other event goes straight to the dashboard model.
 */
package app.dashboard.ui

import android.content.Context

import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter

class DashboardEventHandler(
    val router: BottomNavigationRouter,
    val context: Context,
    val navigationModel: BottomNavigationViewModel,
    val dashboardModel: DashboardViewModel,
    val variant: Int
) : (DashboardEvent) -> Unit {

    /**
     * LaunchMore is matched by equality and never reaches the dashboard model. OnErrorChange is
     * matched by type, which lets its throwable be read.
     */
    override fun invoke(event: DashboardEvent) {
        // every variant handles events the same way
        when (variant) {
            0 -> when {
                event == DashboardEvent.LaunchMore -> router.detachBottomNavigation(
                    context
                )
                event is DashboardEvent.OnErrorChange -> {
                    // A non-null throwable leaves the bottom-navigation error alone, since only
                    // clearing is mirrored there. The event is forwarded to the dashboard model in
                    // both cases.
                    if (event.throwable == null) {
                        navigationModel.setError(null)
                    }
                    dashboardModel.obtainEvent(event)
                }
                else -> {
                    dashboardModel.obtainEvent(event)
                }
            }
            else -> when {
                event == DashboardEvent.LaunchMore -> router.detachBottomNavigation(
                    context
                )
                event is DashboardEvent.OnErrorChange -> {
                    if (event.throwable == null) {
                        navigationModel.setError(null)
                    }
                    dashboardModel.obtainEvent(event)
                }
                else -> {
                    dashboardModel.obtainEvent(event)
                }
            }
        }
    }
}
