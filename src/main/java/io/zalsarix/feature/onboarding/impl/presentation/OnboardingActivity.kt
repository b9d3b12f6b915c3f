package io.zalsarix.feature.onboarding.impl.presentation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import io.zalsarix.feature.onboarding.impl.models.OnboardingEvent
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag

/**
 * The container for the first-time user experience.
 *
 * Hosts the `OnboardingScreen` composable and registers the view model
 * as a lifecycle observer.
 */
class OnboardingActivity : BaseComposeActivity() {

    /**
     * Created through OnboardingViewModel.FACTORY, so it survives configuration changes and gets
     * its dependencies there.
     */
    internal val viewModel: OnboardingViewModel by viewModels<OnboardingViewModel> {
        OnboardingViewModel.FACTORY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Makes the view model's onResume report the opened event on every resume.
        lifecycle.addObserver(viewModel)

        setContent {
            ZalsarixThemeWithNullableFlag(false) { OnboardingScreen(onEvent = ::onEvent) }
        }
    }

    /** Skip and finish close the task's screens after the view model saves, then open the welcome screen. */
    private fun onEvent(event: OnboardingEvent) {
        viewModel.obtainEvent(event)
        if (event is OnboardingEvent.OnContinueClick) return
        finishAffinity()
        (applicationContext as FeatureContainer).getFeature(UserFeatureApi::class.java)
            .userFeatureLauncher.launchWithFlag(this, false)
    }

    companion object
}
