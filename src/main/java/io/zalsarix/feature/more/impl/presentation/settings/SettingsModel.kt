/*
 * Immutable state the settings screen draws: the notification switch and the fiat code.
 */
package io.zalsarix.feature.more.impl.presentation.settings

data class SettingsModel(
    val marketingNotificationsEnabled: Boolean,
    val fiatCode: String
)
