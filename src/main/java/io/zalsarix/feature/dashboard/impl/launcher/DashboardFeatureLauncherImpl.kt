/*
 * Supplies the dashboard's Compose entry point, choosing between the restyled screen and the
 * original screen by a feature toggle.
 */
package io.zalsarix.feature.dashboard.impl.launcher

import androidx.compose.runtime.Composable
import io.zalsarix.feature.dashboard.api.launcher.DashboardFeatureLauncher
import io.zalsarix.feature.dashboard.impl.presentation.composable.CleanDashboardScreenRestyle
import io.zalsarix.feature.dashboard.impl.presentation.support.CleanDashboardScreen
import io.zalsarix.feature.dashboard.impl.toggle.DashboardScreenRestyleToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled

class DashboardFeatureLauncherImpl : DashboardFeatureLauncher {


    @Composable
    override fun Content() {

        // The toggle is read while the content is composed. When it is off, the original screen is
        // shown.
        if (isToggleEnabled(DashboardScreenRestyleToggle)) {
            CleanDashboardScreenRestyle()
        } else {
            CleanDashboardScreen()
        }


    }

}
