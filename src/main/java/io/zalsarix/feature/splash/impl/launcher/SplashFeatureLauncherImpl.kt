/*
 * Starts SplashActivity as the only activity in a fresh task.
 */
package io.zalsarix.feature.splash.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.splash.api.launcher.SplashFeatureLauncher
import io.zalsarix.feature.splash.impl.presentation.splash.SplashActivity

public class SplashFeatureLauncherImpl : SplashFeatureLauncher {
    override fun launch(context: Context) {
        context.startActivity(
            Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TASK removes every existing activity in the task. NEW_TASK is required
                // when the context is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }
}
