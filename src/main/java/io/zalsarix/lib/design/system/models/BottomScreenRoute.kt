package io.zalsarix.lib.design.system.models

import kotlinx.serialization.Serializable

/**
 * Represents the destinations within the bottom navigation bar.
 */
sealed class BottomScreenRoute {

    /**
     * Data objects have one instance each, with equality and readable toString.
     */
    @Serializable
    data object Dashboard : BottomScreenRoute()

    @Serializable
    data object Investments : BottomScreenRoute()

    @Serializable
    data object More : BottomScreenRoute()
}
