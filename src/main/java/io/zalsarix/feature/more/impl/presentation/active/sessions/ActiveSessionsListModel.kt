/*
 * Row kinds for one mixed sessions list: a group header from a resource id, a per-device session
 * row, and a single terminate-others button.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

import androidx.annotation.DrawableRes

public sealed interface ActiveSessionsListModel {

    public data class Group(
        public val nameResId: Int,
    ) : ActiveSessionsListModel {
    }

    /**
     * The isSelf and isTerminateEnabled fields are separate flags, and lastActivityDate is held as
     * a String rather than a date type.
     */
    public data class Session(
        public val sessionId: String,
        @param:DrawableRes public val deviceIconResId: Int,
        public val isSelf: Boolean,
        public val lastActivityDate: String,
        public val deviceName: String,
        public val isTerminateEnabled: Boolean,
    ) : ActiveSessionsListModel {
    }

    public data object TerminateOtherButton : ActiveSessionsListModel {
    }

}
