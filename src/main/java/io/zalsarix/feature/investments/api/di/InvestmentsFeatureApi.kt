/*
 * Investments feature contract exposing a launcher whose Content composable renders the feature.
 */
package io.zalsarix.feature.investments.api.di

import io.zalsarix.feature.investments.api.launcher.InvestmentsFeatureLauncher

interface InvestmentsFeatureApi {
    val launcher: InvestmentsFeatureLauncher
}
