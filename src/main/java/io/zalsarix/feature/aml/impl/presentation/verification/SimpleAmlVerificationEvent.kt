/*
 * Lists the inputs the verification screen sends upward through its onEvent callback. Data classes
 * carry a changed value, such as a coin code, an address or an error, and data objects mark plain
 * actions with no payload.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

sealed interface SimpleAmlVerificationEvent {

    data class OnWalletChanged(val coinCode: String) : SimpleAmlVerificationEvent

    data class OnAddressChanged(val address: String) : SimpleAmlVerificationEvent

    data object OnCheckAddressClick : SimpleAmlVerificationEvent

    data object OnCryptoSpecifyDismissRequested : SimpleAmlVerificationEvent

    data object OnBackPressed : SimpleAmlVerificationEvent

    data class OnCryptoSpecified(val code: String) : SimpleAmlVerificationEvent

    data object OnRepeatClick : SimpleAmlVerificationEvent

    /**
     * The throwable defaults to null, so this event can also be sent with no throwable at all.
     */
    data class OnErrorChange(val throwable: Throwable? = null): SimpleAmlVerificationEvent
}
