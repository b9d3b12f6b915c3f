package io.zalsarix.feature.more.impl.models

import kotlinx.serialization.Serializable

/**
 * Navigation graph for the Change Password flow.
 *
 * This object defines the navigation routes and arguments used within the Change Password flow.
 */
object ChangePasswordNavGraph {
    /**
     * Start destination of the Change Password navigation graph.
     */
    @Serializable
    object Start

    /**
     * Code verification screen in the Change Password flow.
     */
    @Serializable
    object Code

    /**
     * Password input screen in the Change Password flow.
     *
     * @property resetToken Token required to set the new password
     */
    @Serializable
    data class Password(val resetToken: String)
}
