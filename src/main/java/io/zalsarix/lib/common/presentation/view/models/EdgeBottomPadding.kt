/*
 * Two choices of bottom padding: none, or the navigation bar's.
 */
package io.zalsarix.lib.common.presentation.view.models

enum class EdgeBottomPadding {
    ZERO,
    NAVIGATION_BAR,
}
