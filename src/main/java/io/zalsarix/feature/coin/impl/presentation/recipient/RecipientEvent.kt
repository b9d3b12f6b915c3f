/*
 * Names the actions a recipient screen can send, such as typing, continuing, dismissing dialogs
 * and going back; KYC dismissal carries an optional error.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient

sealed interface RecipientEvent {
    data object OnBackPressed : RecipientEvent
    data class OnAddressChanged(val address: String) : RecipientEvent
    data class OnDetailsChanged(val details: String) : RecipientEvent
    data object OnContinueClick : RecipientEvent
    data object DismissErrorDialog : RecipientEvent
    data class DismissKycDialog(val throwable: Throwable?) : RecipientEvent

    data object ClearRoute : RecipientEvent
}
