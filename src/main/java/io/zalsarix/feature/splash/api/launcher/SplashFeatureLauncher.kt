/*
 * Contract for starting the splash flow from any Android context.
 */
package io.zalsarix.feature.splash.api.launcher

import android.content.Context

interface SplashFeatureLauncher {
    fun launch(context: Context)
}
