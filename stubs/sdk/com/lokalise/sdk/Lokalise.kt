// Stand-in for the Lokalise SDK (not served by any registry here). There is no over-the-air bundle:
// the app's own string resources are the translations, so an update is never needed, and setLocale
// switches the locale those resources answer in.
package com.lokalise.sdk

import android.content.Context
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object Lokalise {
    private val callbacks = CopyOnWriteArrayList<LokaliseOtaUpdateCallback>()

    fun addCallback(callback: LokaliseOtaUpdateCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: LokaliseOtaUpdateCallback) {
        callbacks.remove(callback)
    }

    /** Nothing to download: every registered callback hears that no update is needed. */
    fun updateTranslations() {
        for (callback in callbacks) callback.onUpdateNotNeeded()
    }

    /** Locales of downloaded bundles; the stand-in downloads none, so the app uses its own default list. */
    fun getAvailableLocales(): List<Locale> = emptyList()

    @Suppress("DEPRECATION")
    fun setLocale(languageISO: String, countryISO: String? = null, variantISO: String? = null, context: Context) {
        val locale = Locale(languageISO, countryISO.orEmpty(), variantISO.orEmpty())
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
