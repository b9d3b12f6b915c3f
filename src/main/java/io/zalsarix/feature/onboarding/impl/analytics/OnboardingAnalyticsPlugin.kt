/*
 * Analytics hooks for onboarding: opening, continue clicks, finishing and skipping.
 */
package io.zalsarix.feature.onboarding.impl.analytics

interface OnboardingAnalyticsPlugin {

    fun trackContinueClick(page: Int)
    fun trackOpened()
    fun trackFinished()
    fun trackSkipped()
}
