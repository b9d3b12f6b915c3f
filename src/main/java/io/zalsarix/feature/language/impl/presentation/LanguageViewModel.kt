/*
 * Holds the language rows as Compose state, built from the supported languages and the stored
 * current language. The list is computed once when the view model is created and never refreshes
 * by itself, so callers must assign buildLanguageModels() to languageModels after changing the
 * language. The factory takes all three dependencies from the Application, which must be a
 * FeatureContainer.
 */
package io.zalsarix.feature.language.impl.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.language.api.models.Language
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.lib.android.legacyLanguageCode
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.LanguageModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

class LanguageViewModel(
    val languageInteractor: LanguageInteractor,
    val preferencesContainer: PreferencesContainer,
    val supportInteractor: SupportInteractor,
) : AppViewModel() {


    /**
     * Set once at construction; it goes stale until someone reassigns it.
     */
    val languageModels = mutableStateOf(buildLanguageModels())

    fun buildLanguageModels(): ImmutableList<LanguageModel> {
        // Reads the preference again on every call, converted with legacyLanguageCode so it can be
        // compared with Language.code.
        val currentLanguage = preferencesContainer.applicationPreferences.language.legacyLanguageCode()
        return languageInteractor.getSupportedLanguages()
            .asIterable()
            .map { language: Language ->
                val selected = language.code == currentLanguage
                LanguageModel(
                    code = language.code,
                    universalName = with(language.universalName) {
                        // Capitalizes only the first character, so "english" becomes "English". An
                        // empty name is returned unchanged, because first() would throw on it.
                        if (isNotEmpty()) {
                            // Locale.ROOT avoids locale-specific case rules. Char.uppercase
                            // returns a String, which may be longer than one character.
                            val first = first().uppercase(Locale.ROOT)
                            val rest = drop(1)
                            "$first$rest"
                        } else this
                    },
                    isSelected = selected
                )
            }
            .toImmutableList()
    }

    companion object {
        /**
         * Casting APPLICATION_KEY to FeatureContainer throws ClassCastException if the Application
         * does not implement it.
         */
        val factory = viewModelFactory {
            initializer {
                LanguageViewModel(
                    languageInteractor = (this[APPLICATION_KEY] as FeatureContainer).getFeature(LanguageFeatureApi::class.java).languageInteractor,
                    preferencesContainer = (this[APPLICATION_KEY] as FeatureContainer).getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    supportInteractor = (this[APPLICATION_KEY] as FeatureContainer).getFeature(SupportFeatureApi::class.java).supportInteractor

                )
            }
        }
    }

}
