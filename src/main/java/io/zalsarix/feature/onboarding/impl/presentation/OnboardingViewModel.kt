/*
 * Handles onboarding screen events. Every event is reported to analytics, and skip or finish also
 * mark the app as not opened for the first time and then persist preferences. The view model also
 * acts as a lifecycle observer and reports an open on each resume. FACTORY builds it from features
 * looked up through the application in the creation extras.
 */
package io.zalsarix.feature.onboarding.impl.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi
import io.zalsarix.feature.onboarding.impl.analytics.OnboardingAnalyticsPlugin
import io.zalsarix.feature.onboarding.impl.di.inner.OnboardingInnerApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.onboarding.impl.models.OnboardingEvent
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel

internal class OnboardingViewModel(
    private val analyticsPlugin: OnboardingAnalyticsPlugin,
    private val preferencesContainer : PreferencesContainer
) : AppViewModel(), DefaultLifecycleObserver , EventHandler<OnboardingEvent> {


    override fun obtainEvent(event: OnboardingEvent) {

        when (event) {
            OnboardingEvent.SkipOnboarding -> {
                analyticsPlugin.trackSkipped()
                preferencesContainer
                    .applicationPreferences
                    .setNotFirstTimeOpen()
                // The flag is only changed in memory until this save runs, so the save must follow
                // the setter.
                preferencesContainer.savePreferences()
            }

            is OnboardingEvent.OnContinueClick -> {
                // Adds one to the event's page before reporting it, so page 0 is reported as step
                // 1.
                analyticsPlugin.trackContinueClick(event.page + 1)
            }

            OnboardingEvent.OnFinish -> {
                analyticsPlugin.trackFinished()
                preferencesContainer
                    .applicationPreferences
                    .setNotFirstTimeOpen()
                preferencesContainer.savePreferences()
            }
        }
    }

    /**
     * Runs on every resume, so returning to the screen reports another open.
     */
    override fun onResume(owner: LifecycleOwner) {
         analyticsPlugin.trackOpened()
    }

companion object{
    /**
     * APPLICATION_KEY is force-unwrapped, so creation throws if the extras carry no application.
     */
    val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            addInitializer(OnboardingViewModel::class) {
                OnboardingViewModel(
                    analyticsPlugin = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, OnboardingFeatureApi::class.java, OnboardingInnerApi::class.java).analyticsPlugin,
                    preferencesContainer = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, PreferencesApi::class.java).getPreferencesContainer()
                )
            }
        }
}


}
