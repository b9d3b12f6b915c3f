/*
 * Pre-Android-13 language handling, where only preferences and Lokalise hold the chosen code and
 * no app locale list is involved. applyLanguage stores a code and sets it on Lokalise for an
 * activity, and showLanguageDialog later re-applies the stored code.
 */
package io.zalsarix.feature.language.impl.domain

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.lokalise.sdk.Lokalise

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.language.api.models.LanguageExtension
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.normalizeLegacyLanguage

class Pre33LanguageInteractorImpl(
    context: Context,
    provider: DispatchersProvider,
    sessionTokenInteractor: SessionTokenInteractor,
    val languagePreferences: PreferencesContainer,
    brokerRepository: BrokerRepository,
    tokenStorage: TokenStorage,
) :
    ParentLanguageInteractor(context, provider, sessionTokenInteractor, languagePreferences, brokerRepository, tokenStorage) {

    /**
     * Left empty because this path has no app locale list to pull into preferences at start.
     */
    override fun initLanguage(activity: AppCompatActivity) {

    }

    /**
     * Preferences are saved before the Lokalise call, so the stored code is set even if that call
     * throws.
     */
    override fun applyLanguage(activity: Activity, language: String) {
        languagePreferences.applicationPreferences.setLanguage(language)
        languagePreferences.savePreferences()

        Lokalise.setLocale(language, null, null, activity)
    }

    override fun showLanguageDialog(activity: AppCompatActivity) {
        // Normalized first so legacy stored codes match the Default value; a stored Default leaves
        // Lokalise unchanged.
        val language = languagePreferences.applicationPreferences.language.normalizeLegacyLanguage()
        when (language) {
            LanguageExtension.Default.language -> return
        }
        Lokalise.setLocale(language, null, null, activity)
    }
}
