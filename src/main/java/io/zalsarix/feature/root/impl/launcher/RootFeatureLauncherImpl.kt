/*
 * Fulfils RootFeatureLauncher by building the activity's intent and starting it from the caller's
 * context.
 */
package io.zalsarix.feature.root.impl.launcher

import android.content.Context
import io.zalsarix.feature.root.api.launcher.RootFeatureLauncher
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity

/**
 * Implementation of [RootFeatureLauncher] that starts [GlobalNavigationActivity].
 */
internal class RootFeatureLauncherImpl : RootFeatureLauncher {
    /**
     * newTask is passed through unchanged, so its flag choice is decided in createIntent.
     */
    override fun launch(context: Context, newTask: Boolean) {
        context.startActivity(GlobalNavigationActivity.createIntent(context, newTask))
    }
}
