/*
 * Exposes the splash feature's launcher to other modules through one property.
 */
package io.zalsarix.feature.splash.api.di

import io.zalsarix.feature.splash.api.launcher.SplashFeatureLauncher

interface SplashFeatureApi {
    val launcher: SplashFeatureLauncher
}
