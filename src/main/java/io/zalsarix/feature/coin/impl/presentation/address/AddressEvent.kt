/*
 * Lists the actions the address screen sends through its `onEvent` callback. Text edits carry the
 * new string, and dismissing the KYC dialog can carry the throwable behind it, which defaults to
 * null.
 */
package io.zalsarix.feature.coin.impl.presentation.address

sealed interface AddressEvent {
    data class OnAddressChanged(
        val address: String,
    ) : AddressEvent

    data class OnDetailsChanged(val details: String) : AddressEvent
    data object ClearRoute : AddressEvent
    data object OnBackPressed : AddressEvent
    data object OnContinueClick : AddressEvent

    data object DismissErrorDialog : AddressEvent

    data class DismissKycDialog(val throwable: Throwable? = null) : AddressEvent

}
