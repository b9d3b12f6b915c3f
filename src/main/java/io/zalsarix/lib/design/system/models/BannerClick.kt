/*
 * Models what tapping a banner does: open a URL tagged with the banner's id, show a dialog page,
 * or nothing.
 */
package io.zalsarix.lib.design.system.models

import androidx.compose.runtime.Immutable
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent

@Immutable
sealed interface BannerClick {
    @Immutable
    data class OpenUrl(
        val bannerId :Int,
        val url: String,
    ) : BannerClick

    @Immutable
    data class ShowDialog(
        val content: DialogPageContent,
    ) : BannerClick

    @Immutable
    data object None : BannerClick
}
