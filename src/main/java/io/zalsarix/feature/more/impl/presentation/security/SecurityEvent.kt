/*
 * Events the security screen sends to its view model for handling.
 */
package io.zalsarix.feature.more.impl.presentation.security

sealed class SecurityEvent {
    data class OnPinProtectionChanged(val checkNotification: Boolean) : SecurityEvent()
    data object DismissSnackbar : SecurityEvent()
}
