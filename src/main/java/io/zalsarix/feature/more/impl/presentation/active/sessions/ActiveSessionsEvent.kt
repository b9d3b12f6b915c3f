/*
 * Requests and user actions for the active-sessions screen; only terminating a single session
 * carries data, namely its session id.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

public sealed class ActiveSessionsEvent {

    public data object LoadSessions : ActiveSessionsEvent()

    public data object DismissErrorDialog : ActiveSessionsEvent()

    public data class TerminateSessionClick(
        public val sessionId: String,
    ) : ActiveSessionsEvent()

    public data object TerminateOtherSessionsClick : ActiveSessionsEvent()

}
