package io.zalsarix.feature.pin.protection.impl.models

import androidx.annotation.StringRes

/**
 * State of the PIN keypad screens (setup and unlock).
 */
data class PinSetupModel(
    /** The top bar shows a back button (setup); the unlock screen has none. */
    val isBackpressEnabled: Boolean,
    /** A PIN is already stored: the screen offers "forgot PIN". */
    val isCurrentPinExist: Boolean,
    val throwable: Throwable? = null,
    @StringRes val snackbarMessageResId: Int? = null,
    @StringRes val titleResId: Int,
    /** Digits typed so far (dots filled). */
    val pinLength: Int,
    val isFinish: Boolean = false,
    val isLogout: Boolean = false,
)
