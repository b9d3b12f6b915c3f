/*
 * Kinds of action a banner can carry, as stored in Banner.actionType.
 */
package io.zalsarix.feature.banner.api.models

enum class ActionType {
    NONE,
    URL,
    BANNER_PAGE;
}
