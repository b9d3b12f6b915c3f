package io.zalsarix.feature.language.api.domain

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import io.zalsarix.feature.language.api.models.Language

/**
 * Languages pass through here as plain strings. Only getSupportedLanguages returns full Language
 * entries.
 */
interface LanguageInteractor {

    fun saveLanguage(language: String)

    /**
     * The user's pick: saved as [saveLanguage] does, and made the app's locale list.
     */
    fun setLanguage(language: String)

    fun changeLanguage(language: String)

    fun getSupportedLanguages(): List<Language>

    fun getLanguage(): String

    fun initLanguage(activity: AppCompatActivity)

    fun showLanguageDialog(activity: AppCompatActivity)

    fun applyLanguage(activity: Activity, language: String)

    fun resetLanguage()
}
