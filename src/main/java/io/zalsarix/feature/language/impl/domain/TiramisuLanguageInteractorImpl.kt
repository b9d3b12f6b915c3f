/*
 * Android 13+ language handling, where the AppCompat application locale list is kept in step with
 * the stored preference and Lokalise. initLanguage pulls a changed first app locale into
 * preferences and Lokalise, then restarts the activity. applyLanguage pushes a chosen code the
 * other way, into preferences, Lokalise and the app locale list.
 */
package io.zalsarix.feature.language.impl.domain

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.lokalise.sdk.Lokalise

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.normalizeLegacyLanguage

import android.content.Intent

class TiramisuLanguageInteractorImpl(
    context: Context,
    provider: DispatchersProvider,
    sessionTokenInteractor: SessionTokenInteractor,
    val languagePreferences: PreferencesContainer,
    brokerRepository: BrokerRepository,
    tokenStorage: TokenStorage,
) :
    ParentLanguageInteractor(context, provider, sessionTokenInteractor, languagePreferences, brokerRepository, tokenStorage) {

    override fun initLanguage(activity: AppCompatActivity) {
        // Null when the app locale list is empty, and then nothing is changed.
        val locales = AppCompatDelegate.getApplicationLocales()[0]
        if (locales != null) {
            val languageString = languagePreferences.applicationPreferences.language.normalizeLegacyLanguage()
            // E.g. the list starts with "de" and the stored code normalizes to "en": "de" is saved
            // and applied. Once they match, the next start skips the restart, so it cannot repeat.
            if (locales.language != languageString) {
                languagePreferences.applicationPreferences.setLanguage(locales.language)
                languagePreferences.savePreferences()

                Lokalise.setLocale(locales.language, null, null, activity)

                // Restart the activity so the new locale is applied
                val intent: Intent = activity.intent
                // The new instance is started with the old activity's own intent, so it keeps that
                // intent's extras.
                activity.finish()
                activity.startActivity(intent)
            }
        }
    }

    override fun applyLanguage(activity: Activity, language: String) {
        languagePreferences.applicationPreferences.setLanguage(language)
        languagePreferences.savePreferences()

        Lokalise.setLocale(language, null, null, activity)

        // Setting the list makes later initLanguage calls and resolveLanguageCode see this code
        // first.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(language)
        )
    }

    override fun showLanguageDialog(activity: AppCompatActivity) {
    }
}
