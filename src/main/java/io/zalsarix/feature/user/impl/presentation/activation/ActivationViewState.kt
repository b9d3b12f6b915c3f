package io.zalsarix.feature.user.impl.presentation.activation

/**
 * What the activation screen renders besides [models.ActivationState]: the result of a code
 * request, with how many times the code was requested and the seconds left on the countdown.
 */
sealed interface ActivationViewState {
    data class ActivationRequestResult(val attemptCounter: Int, val pinSecondsCounter: Long) : ActivationViewState
}

/** How a message on the activation screen is coloured. */
enum class ActivationMessageStyle { INFO, ERROR }
