package io.zalsarix.feature.onboarding.impl.presentation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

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
    private val viewModel: OnboardingViewModel by viewModels<OnboardingViewModel> {
        OnboardingViewModel.FACTORY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Makes the view model's onResume report the opened event on every resume.
        lifecycle.addObserver(viewModel)

        setContent {
            OnboardingScreen(onEventOrActionReceived= viewModel)
        }
    }

    companion object
}
