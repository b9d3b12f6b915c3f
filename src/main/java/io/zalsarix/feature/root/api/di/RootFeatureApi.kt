/*
 * Exposes the root feature's launcher to modules that depend on it.
 */
package io.zalsarix.feature.root.api.di

import io.zalsarix.feature.root.api.launcher.RootFeatureLauncher

interface RootFeatureApi {
    val launcher: RootFeatureLauncher
}
