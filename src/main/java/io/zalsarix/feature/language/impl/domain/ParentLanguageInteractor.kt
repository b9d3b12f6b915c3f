package io.zalsarix.feature.language.impl.domain

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.lokalise.sdk.Lokalise

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.language.api.models.Language
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.android.normalizeLegacyLanguage

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class ParentLanguageInteractor(
    val context: Context,
    provider: DispatchersProvider,
    val sessionTokenInteractor: SessionTokenInteractor,
    val preferences: PreferencesContainer,
    val brokerRepository: BrokerRepository,
    val tokenStorage: TokenStorage,
) : LanguageInteractor {

    /**
     * SupervisorJob keeps one failed wallet lookup or session refresh from cancelling the scope,
     * so later launches still run.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + provider.ioScheduler)

    /**
     * Возвращает список поддерживаемых языков из Lokalise SDK.
     * 
     * Если Lokalise SDK не вернул ни одного языка,
     * возвращает базовый набор языков по умолчанию.
     */
    override fun getSupportedLanguages(): List<Language> {
        // The list follows what Lokalise reports at call time, so each resolveLanguageCode call
        // sees the current set.
        val locales = Lokalise.getAvailableLocales()
        val languages = locales.map { locale ->
            Language(locale.language, locale.getDisplayLanguage(locale))
        }
        
        // An empty Lokalise result falls back to English and Russian, so the supported check never
        // runs against an empty list.
        return languages.ifEmpty {
            DEFAULT_SUPPORTED_LANGUAGES
        }
    }

    companion object {
        /**
         * Базовый набор языков по умолчанию.
         * Используется когда Lokalise SDK не вернул ни одного языка.
         */
        val DEFAULT_SUPPORTED_LANGUAGES by lazy {
            listOf(
                Language(
                    code = "en",
                    universalName = "English",
                ),
                Language(
                    code = "ru",
                    universalName = "Русский",
                ),
            )
        }
    }

    override fun saveLanguage(language: String) {
        // The locale is stored and applied synchronously, before any network work starts.
        applyLanguage(language)

        // Only authorized users trigger the wallet lookup and session refresh; otherwise the
        // change stays local.
        if (tokenStorage.isAuthorized()) {
            scope.launch {
                brokerRepository.findWallet(language)

                sessionTokenInteractor.refreshTokens()
            }
        }
    }

    override fun setLanguage(language: String) {
        saveLanguage(language)
        // On Android 13+ the app's locale list wins at the next start (resolveLanguageCode).
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
    }

    override fun changeLanguage(language: String) {
        val resolvedLanguage = resolveLanguageCode(language)

        applyLanguage(resolvedLanguage)

        // Network work runs only when resolution replaced the requested code, compared ignoring
        // case.
        if (!resolvedLanguage.equals(language, ignoreCase = true)) {
            scope.launch {
                brokerRepository.findWallet(resolvedLanguage)

                sessionTokenInteractor.refreshTokens()
            }
        }
    }

    override fun resetLanguage() {
        // Null makes resolution start from the saved language.
        val resolvedLanguage = resolveLanguageCode(null)

        applyLanguage(resolvedLanguage)
    }

    /**
     * Gets the language to use for resources.
     * 
     * The requested (or saved) language is used if it is supported, English otherwise.
     * For Android 13+ (TIRAMISU): if application locales are set, the first one
     * takes priority.
     * 
     * @param language Preferred language code (or null/empty to use saved language)
     * @return Language code to use
     */
    fun resolveLanguageCode(language: String?): String {
        // If language is empty, get saved language as default
        val defaultLanguage = if (language.isNullOrEmpty()) {
            // Empty or null input falls back to the saved, normalized language.
            getLanguage()
        } else {
            language
        }

        // Check if default language is supported
        val isSupported = getSupportedLanguages().any { it.code.equals(defaultLanguage, ignoreCase = true) }

        // If default language is not supported, use English as fallback
        val preferredLanguage = if (isSupported) {
            // Unsupported codes become "en"; for example "de" with only en/ru available gives
            // "en".
            defaultLanguage
        } else {
            "en"
        }

        // On Android 13+ a set application locale wins even over the supported check, so "fr"
        // there is returned although unsupported.
        return if (VersionUtils.isAndroid13OrLater()) {
            // On Android 13+, check if locales are explicitly set
            AppCompatDelegate.getApplicationLocales()[0]?.language ?: preferredLanguage
        } else {
            // On older versions use saved language from preferences
            preferredLanguage
        }
    }

    /**
     * Applies the given language.
     * 
     * This method updates:
     * - User preferences
     * - Lokalise SDK language
     * 
     * @param language Language code to apply
     */
    fun applyLanguage(language: String) {
        // Saved before Lokalise is updated, so the stored value is written even if setLocale
        // fails.
        preferences.applicationPreferences.setLanguage(language)
        preferences.savePreferences()

        Lokalise.setLocale(language, null, null, context)
    }

    /**
     * Reads are normalized, and the subclasses compare against this same normalized form.
     */
    override fun getLanguage(): String = preferences.applicationPreferences.language.normalizeLegacyLanguage()
}
