package io.zalsarix.lib.design.system.models

/** How the active page dot is drawn: a wide rounded bar or a circle like the others. */
enum class ActivePageIndicatorType {
    ROUNDED_RECTANGLE,
    CIRCLE,
}
