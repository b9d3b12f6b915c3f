package io.zalsarix.feature.onboarding.api.launcher

import android.content.Context

/**
 * Starts the onboarding pages.
 */
interface OnboardingFeatureLauncher {
    fun launch(context: Context)
}
