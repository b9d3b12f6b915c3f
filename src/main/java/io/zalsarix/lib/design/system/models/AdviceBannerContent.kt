/*
 * Text, colors and click behaviour for an advice banner, marked stable for Compose.
 */
package io.zalsarix.lib.design.system.models

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AdviceBannerContent(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
    val bannerClick: BannerClick,
)
