/*
 * Forwards each onboarding analytics call one-to-one to a tutorial plugin method.
 */
package io.zalsarix.feature.onboarding.impl.analytics

import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin

/**
 * Adapts onboarding analytics calls to ElteNixTutorialInnerPlugin tutorial calls.
 */
internal class OnboardingAnalyticsPluginImpl(
    private val tutorialPlugin: ElteNixTutorialInnerPlugin
) : OnboardingAnalyticsPlugin {

    /**
     * The page number is passed through unchanged, so any shift from index to step number must be
     * done by the caller.
     */
    override fun trackContinueClick(page: Int) {
        tutorialPlugin.tutorialStep(page)
    }

    override fun trackOpened() {
        tutorialPlugin.startTutorial()
    }

    override fun trackFinished() {
        tutorialPlugin.completeTutorial()
    }

    override fun trackSkipped() {
       tutorialPlugin.skipTutorial()
    }
}
