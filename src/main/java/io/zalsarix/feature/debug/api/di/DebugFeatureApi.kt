package io.zalsarix.feature.debug.api.di

import io.zalsarix.feature.debug.api.launcher.DebugFeatureLauncher

/**
 * Public contract of the debug feature; other features get only its launcher.
 */
interface DebugFeatureApi {
    val launcher: DebugFeatureLauncher
}
