/*
 * Declares the contract for reading three preference groups and asking for each to be persisted,
 * with user saves optionally resetting the values first.
 */
package io.zalsarix.feature.preferences.api.data

import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.preferences.api.models.DevicePreferences
import io.zalsarix.feature.preferences.api.models.UserPreferences

interface PreferencesContainer {
    val applicationPreferences: ApplicationPreferences
    val userPreferences: UserPreferences
    val devicePreferences: DevicePreferences
    fun savePreferences()
    fun saveDevicePreferences()
    fun saveUserPreferences(clear: Boolean)
}
