/*
 * These are plain top-level values set once when the file's class loads, so unlike the composable
 * palette getters they do not follow a palette provided through composition.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.ui.graphics.Color

// Named colours of the components, each one of the palette colours.
val DefaultIconColor = paletteColor14
val CheckIconColor = paletteColor24
val textFieldColor = Color.Unspecified
val textFieldFocusedIndicatorColor = paletteColor8
val ColorPlaceholder = paletteColor14
val ColorPlaceholderColor = paletteColor7
val ColorFocusInput = paletteColor8
val ColorIconTint = paletteColor14
val ActionBackgroundColor = paletteColor6
val ProgressDotActiveColor = paletteColor18
/**
 * paletteColor7 is shared by this dot, the disabled button container, ColorPlaceholderColor and
 * placeholderColor, so a change to it touches all of them.
 */
val ProgressDotInactiveColor = paletteColor7
/**
 * The button container and the primary and ghost button texts all use paletteColor18.
 */
val ButtonContainerColor = paletteColor18
val ButtonTextColor = paletteColor3
val ButtonDisabledContainerColor = paletteColor7
val ButtonDisabledTextColor = paletteColor5
val PrimaryButtonTextColor = paletteColor18
val GhostButtonTextColor = paletteColor18
val DefaultRippleAlpha = rippleAlpha
/**
 * Java callers see the getter as getPlaceholderShimmerColor, while Kotlin code uses
 * placeholderColor.
 */
@get:JvmName("getPlaceholderShimmerColor")
val placeholderColor = paletteColor7
val attentionColor = paletteColor20
val attentionTextColor = paletteColor3
val defaultBadgeColor = paletteColor6
val defaultStatusTextColor = paletteColor18
val iconFillColor = paletteColor18
val PrimaryTextColor = paletteColor18
val SecondaryTextColor = paletteColor5
val CardBackgroundColor = paletteColor6
