/*
 * Defines the two user actions the settings screen sends to its handler.
 */
package io.zalsarix.feature.more.impl.presentation.settings

sealed class SettingsEvent {
    data class OnMarketingNotificationsChanged(val enabled: Boolean) : SettingsEvent()
    data object RateApplication : SettingsEvent()
}
