/*
 * User actions the start step forwards to its view model through obtainEvent.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.start

sealed interface StartStepEvent {
    object OnBackPressed : StartStepEvent
    object OnContinueClick : StartStepEvent
    data class OnErrorChange(val throwable: Throwable? = null) : StartStepEvent
}
