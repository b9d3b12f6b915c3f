/*
 * Exposes the dashboard launcher, whose Content function draws the dashboard in Compose.
 */
package io.zalsarix.feature.dashboard.api.di

import io.zalsarix.feature.dashboard.api.launcher.DashboardFeatureLauncher

interface DashboardFeatureApi {


    val launcher: DashboardFeatureLauncher

}
