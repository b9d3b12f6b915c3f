package io.zalsarix.feature.onboarding.impl.di.inner

import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi
import io.zalsarix.feature.onboarding.impl.analytics.OnboardingAnalyticsPlugin

/**
 * Extends the public API with the analytics plugin for use inside the feature.
 */
interface OnboardingInnerApi : OnboardingFeatureApi {

    val analyticsPlugin: OnboardingAnalyticsPlugin

}
