package io.zalsarix.feature.language.api.models

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Each source reads its language again on every access. Nothing is cached, so values follow later
 * locale changes.
 */
sealed class LanguageExtension {

    abstract val language: String

    /**
     * The app's chosen locale wins. With no app locale set, this gives the same result as Device.
     */
    data object Application : LanguageExtension() {
        /**
         * Retrieves the language set by the appcompat library,
         * falling back to the device's primary locale when none is set.
         */
        override val language: String
            get() = (AppCompatDelegate.getApplicationLocales().get(0)
                ?: Resources.getSystem().configuration.locales.get(0))
                .language

        /**
         * Reads the language live, e.g. "Application language=en".
         */
        override fun toString(): String {
            return Application::class.java.simpleName + " language=" + language
        }
    }

    /**
     * Locale.getDefault can differ from Device if the process default locale was changed.
     */
    data object Default : LanguageExtension() {
        /**
         * Retrieves the default [Locale] language for the device.
         * This usually reflects the system's current language settings.
         */
        override val language: String
            get() = Locale.getDefault().language

        override fun toString(): String {
            return Default::class.java.simpleName + " language=" + language
        }
    }

    /**
     * Resources.getSystem ignores per-app locale overrides, so this is always the system's first
     * locale.
     */
    data object Device : LanguageExtension() {
        /**
         * Provides access to the system language of the Android device.
         * Returns the language of the device based on the current resource configuration.
         */
        override val language: String
            get() = Resources.getSystem().configuration.locales.get(0).language

        override fun toString(): String {
            return Device::class.java.simpleName + " language=" + language
        }
    }
}
