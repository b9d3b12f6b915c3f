package io.zalsarix.feature.onboarding.api.di

import io.zalsarix.feature.onboarding.api.launcher.OnboardingFeatureLauncher

/**
 * Public contract of the onboarding feature; other features get only its launcher.
 */
interface OnboardingFeatureApi {
    val featureLauncher: OnboardingFeatureLauncher
}
