/*
 * Describes a coin picture, such as a local drawable resource or a remote URL.
 */
package io.zalsarix.lib.design.system.models

import androidx.annotation.DrawableRes

sealed class CoinImage {
    data class Resource(
        @param:DrawableRes val resId: Int
    ) : CoinImage()

    data class Remote(
        val url: String
    ) : CoinImage()
}
