package io.zalsarix.feature.more.impl.presentation.settings

/**
 * fiatCode is shown uppercased in the settings badge.
 */
data class SettingsModel(
    val isMarketingNotificationsEnabled: Boolean,
    val fiatCode: String
)
