package io.zalsarix.feature.language.api.di

import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.language.api.launcher.LanguageLauncher

/**
 * Public contract of the language feature: the app language and the language picker.
 */
interface LanguageFeatureApi {
    val languageInteractor: LanguageInteractor

    val languageLauncher: LanguageLauncher
}
