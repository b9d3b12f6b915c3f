/*
 * Launches onboarding by starting OnboardingActivity with an explicit intent. No new-task flag is
 * added, so callers need a context that can start activities directly.
 */
package io.zalsarix.feature.onboarding.impl.launcher

import android.content.Context
import android.content.Intent

import io.zalsarix.feature.onboarding.api.launcher.OnboardingFeatureLauncher
import io.zalsarix.feature.onboarding.impl.presentation.OnboardingActivity

internal class OnboardingFeatureLauncherImpl : OnboardingFeatureLauncher {

    override fun launch(context: Context) {
        context.startActivity(
            Intent(context, OnboardingActivity::class.java)
        )
    }
}
