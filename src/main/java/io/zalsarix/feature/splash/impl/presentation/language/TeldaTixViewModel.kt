/*
 * Holds the state of a language picker. The constructor receives a language interactor, a support
 * interactor and a SavedStateHandle. While the object is being built, it reads the supported
 * languages once and turns them into display models, marking the current language as selected. The
 * companion factory takes the interactors from the Application, which it casts to
 * FeatureContainer.
 */
package io.zalsarix.feature.splash.impl.presentation.language

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.LanguageModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

/**
 * ViewModel for Language Setup screen.
 */
class TeldaTixViewModel(
    val languageInteractor: LanguageInteractor,
    val supportInteractor: SupportInteractor,
    val savedStateHandle: SavedStateHandle
) : AppViewModel(),
    DefaultLifecycleObserver {

    /**
     * Computed once when the ViewModel is built, so a later change to the selected code shows up
     * here only if this state is given a new value.
     */
    val languages: MutableState<ImmutableList<LanguageModel>> =
        mutableStateOf(value = buildLanguageModels())

    /**
     * Currently selected language from SavedStateHandle or fallback to interactor.
     */
    val selectedLanguageCode: String
        get() = savedStateHandle.get<String>("KEY_LANGUAGE")
            ?: languageInteractor.getLanguage()

    /**
     * Maps every supported language to a model whose name starts with a capital letter (for
     * example "english" becomes "English"; an empty name stays empty), and sets isSelected only
     * where the code equals selectedLanguageCode.
     */
    fun buildLanguageModels(): ImmutableList<LanguageModel> =
        languageInteractor.getSupportedLanguages().map { language ->
            LanguageModel(
                code = language.code,
                universalName = language.universalName.replaceFirstChar { char ->
                    char.uppercase(Locale.ROOT)
                },
                isSelected = language.code == selectedLanguageCode
            )
        }.toImmutableList()

    /**
     * The creation extras must hold an Application that implements FeatureContainer; otherwise the
     * cast in the initializer throws ClassCastException.
     */
    companion object {
        val factory = viewModelFactory {
            addInitializer(TeldaTixViewModel::class) {
                TeldaTixViewModel(
                    languageInteractor = (this[APPLICATION_KEY] as FeatureContainer).getFeature(LanguageFeatureApi::class.java).languageInteractor,
                    supportInteractor = (this[APPLICATION_KEY] as FeatureContainer).getFeature(SupportFeatureApi::class.java).supportInteractor,
                    savedStateHandle = this.createSavedStateHandle()
                )
            }
        }
    }
}
