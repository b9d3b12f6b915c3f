package io.zalsarix.feature.pin.protection.impl.models

/**
 * What the PIN keypad screens (setup and unlock) send to their activity and view model.
 */
sealed interface PinSetupEvent {
    data class OnDigitClick(val digit: String) : PinSetupEvent
    data object OnBackspaceClick : PinSetupEvent
    /** A whole PIN at once (decrypted after a biometric unlock). */
    data class OnPinPaste(val pin: String) : PinSetupEvent
    data class OnSnackbarChange(val snackbarMessageResId: Int?) : PinSetupEvent
    data object DismissErrorDialog : PinSetupEvent
    /** The user confirmed "forgot PIN": the session ends. */
    data object Logout : PinSetupEvent
    /** The screen leaves after the session ended. */
    data object OnLogout : PinSetupEvent
    /** The screen leaves after the PIN was set, removed or entered right. */
    data object SuccessFinish : PinSetupEvent
}
