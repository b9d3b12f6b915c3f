package io.zalsarix.feature.preferences.api.di

import io.zalsarix.feature.preferences.api.data.PreferencesContainer

/**
 * Public API of the preferences feature.
 */
interface PreferencesApi {
    fun getPreferencesContainer(): PreferencesContainer
}
