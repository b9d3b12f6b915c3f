package io.zalsarix.feature.splash.impl.presentation.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.lokalise.sdk.Lokalise
import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag

/**
 * First-run language pick: shown by the splash on a guest's first start; continue applies the
 * language and opens the onboarding pages. The two actions are the recipes of the R8-merged
 * lambdas `scanner/ActionDispatcher` #2 (select) and `DispatchingAction` #19 (continue), which
 * `teldatix/TeldaTixContent` wires into [TeldaTixScreen].
 */
class TeldaTixActivity : BaseComposeActivity() {

    val viewModelLazy: Lazy<TeldaTixViewModel> = viewModels { TeldaTixViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycle.addObserver(viewModelLazy.value)
        setContent {
            ZalsarixThemeWithNullableFlag(false) {
                TeldaTixScreen(viewModelLazy.value.languages.value, ::selectLanguage, ::continueToOnboarding)
            }
        }
    }

    /** Saves and applies the picked code, then rebuilds the list so the check mark moves. */
    private fun selectLanguage(langCode: String) {
        val viewModel = viewModelLazy.value
        viewModel.savedStateHandle["KEY_LANGUAGE"] = langCode
        Lokalise.setLocale(langCode, context = this)
        viewModel.languages.value = viewModel.buildLanguageModels()
    }

    /** Applies the language and tells support before the onboarding pages open. */
    private fun continueToOnboarding() {
        val viewModel = viewModelLazy.value
        viewModel.languageInteractor.applyLanguage(this, viewModel.selectedLanguageCode)
        viewModel.supportInteractor.setLanguage(viewModel.selectedLanguageCode)
        (applicationContext as FeatureContainer).getFeature(OnboardingFeatureApi::class.java)
            .featureLauncher.launch(this)
    }

    companion object
}
