/*
 * Immutable Compose model holding a banner's text, colours, optional image URL and click action.
 */
package io.zalsarix.lib.design.system.models

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class DefaultBannerContent(
	val id: Int,
	val title: String,
	val text: String,
	val titleColor: Color,
	val textColor: Color,
	val backgroundColor: Color,
	val absoluteImageUrl: String?,
	val bannerClick: BannerClick,
)
