package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the dashboard portfolio change: text and indicator background, green when the
 * balance grows, red when it falls.
 */
val portfolioUpColor = paletteColor24
val portfolioUpBackgroundColor = Color(0x338ACC6E)
val portfolioDownColor = paletteColor21
val portfolioDownBackgroundColor = paletteColor31
