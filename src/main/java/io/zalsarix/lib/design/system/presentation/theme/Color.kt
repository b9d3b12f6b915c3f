/*
 * Defines the palette as ARGB Compose colors, with alpha in the top byte. Most are fully opaque,
 * while paletteColor12 and paletteColor19 are translucent versions of paletteColor11 and
 * paletteColor18.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.ui.graphics.Color

const val placeholderInt = 0

val paletteColor1 = Color(0xFFDDDDDD)
val paletteColor2 = Color(0xFFF754E1)
val paletteColor3 = Color(0xFFFFFFFF)
val paletteColor4 = Color(0xFF93A0A5)
val paletteColor5 = Color(0xFFA1A5AE)
val paletteColor6 = Color(0xFFF9F9F9)
val paletteColor7 = Color(0xFFE4E4E4)
val paletteColor8 = Color(0xFF5987F7)
val paletteColor9 = Color(0xFFB0D4FA)
val paletteColor10 = Color(0xFFFCAE00)
val paletteColor11 = Color(0xFFFFC247)
/**
 * Alpha 0x4D is 77 of 255, about 30% opaque, over paletteColor11's RGB.
 */
val paletteColor12 = Color(0x4DFFC247)
val paletteColor13 = Color(0xFFED2024)
val paletteColor14 = Color(0xFF939FA5)
val paletteColor15 = Color(0xFFF9D68E)
val paletteColor16 = Color(0xFFF2E6CE)
val paletteColor17 = Color(0xFFE8DFCE)
val paletteColor18 = Color(0xFF0A0A0A)
val paletteColor19 = Color(0x4D0A0A0A)
val paletteColor20 = Color(0xFFE03731)
val paletteColor21 = Color(0xFFEB0029)
val paletteColor22 = Color(0xFFFF8EA2)
val paletteColor23 = Color(0xFF8ACC6E)
val paletteColor24 = Color(0xFF64A648)
/**
 * Same value as paletteColor3; both names give identical opaque white.
 */
val paletteColor25 = Color(0xFFFFFFFF)
val paletteColor26 = Color(0xFF000000)
val paletteColor27 = Color(0xFFFD8C00)
val paletteColor28 = Color(0xFFFFEAC4)
val paletteColor29 = Color(0xFFB6ACA0)
val paletteColor30 = Color(0xFFF9F3E8)
val paletteColor31 = Color(0xFFFFF3F5)
