package io.zalsarix.feature.splash.impl.presentation.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import teldatix.TeldaTixContent

/**
 * First-run language pick: shown by the splash on a guest's first start; continue applies the
 * language and opens the onboarding pages.
 */
class TeldaTixActivity : BaseComposeActivity() {

    val viewModelLazy: Lazy<TeldaTixViewModel> = viewModels { TeldaTixViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycle.addObserver(viewModelLazy.value)
        setContent {
            TeldaTixContent(this, 0).invoke(currentComposer, 0)
        }
    }

    /**
     * Continue: applies the picked language (app and support chat), then opens the onboarding
     * pages (the lambda's DispatchingAction kind 19; that R8-merged class stays out of the build).
     */
    fun continueWithLanguage() {
        val viewModel = viewModelLazy.value
        viewModel.languageInteractor.applyLanguage(this, viewModel.selectedLanguageCode)
        viewModel.supportInteractor.setLanguage(viewModel.selectedLanguageCode)
        (applicationContext as FeatureContainer).getFeature(OnboardingFeatureApi::class.java).featureLauncher.launch(this)
    }

    companion object
}
