/*
 * Adapts the event callback into a click that takes a session id and sends TerminateSessionClick.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

internal class TerminateSessionClickHandler(private val onEvent: (ActiveSessionsEvent) -> Unit) : (String) -> Unit {
    override fun invoke(sessionId: String) {
        onEvent(ActiveSessionsEvent.TerminateSessionClick(sessionId))
    }
}
