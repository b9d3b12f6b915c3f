package io.zalsarix.feature.dashboard.api.launcher

import androidx.compose.runtime.Composable

/**
 * Public surface of the dashboard feature, exposing a single composable with no parameters.
 */
interface DashboardFeatureLauncher {

    /**
     * Main content of Dashboard feature
     */
    @Composable
    fun Content(
    )

}
