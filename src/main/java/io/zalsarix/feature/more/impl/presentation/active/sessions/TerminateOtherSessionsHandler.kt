/*
 * Adapts the event callback into a no-argument click that sends TerminateOtherSessionsClick.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

internal class TerminateOtherSessionsHandler(private val onEvent: (ActiveSessionsEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ActiveSessionsEvent.TerminateOtherSessionsClick)
    }
}
