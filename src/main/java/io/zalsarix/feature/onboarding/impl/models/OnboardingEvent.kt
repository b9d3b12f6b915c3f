/*
 * User actions from the onboarding screen that are passed to the view model.
 */
package io.zalsarix.feature.onboarding.impl.models

internal sealed interface OnboardingEvent {
    data object SkipOnboarding : OnboardingEvent
    data class OnContinueClick(val page: Int) : OnboardingEvent
    data object OnFinish : OnboardingEvent
}
