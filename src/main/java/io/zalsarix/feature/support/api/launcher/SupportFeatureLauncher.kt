package io.zalsarix.feature.support.api.launcher

/**
 * Opens the support chat.
 */
interface SupportFeatureLauncher {
    fun launch()
}
