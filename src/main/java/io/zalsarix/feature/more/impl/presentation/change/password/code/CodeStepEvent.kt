/*
 * Lists the actions the code step reports: code edits with their length limit, back, send, and
 * error changes.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code

sealed interface CodeStepEvent {
    data class OnCodeChanged(val code: String, val maxLength: Int) : CodeStepEvent

    object OnBackPressed : CodeStepEvent

    object SendCodeClick : CodeStepEvent

    data class OnErrorChange(val throwable: Throwable? = null) : CodeStepEvent
}
