/*
 * Maps short colour names onto entries of the custom palette, which each getter reads from the
 * composition at every access, or onto a fixed palette colour.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Palette colours the asset screen reads by their short names, inside ZalsarixTheme. */
val Accent: Color @Composable get() = paletteColor8

/**
 * Reads of this kind follow whatever palette is provided at that point in the tree, while Accent
 * and TextLink stay fixed to paletteColor8.
 */
val ActionPanelBackground: Color @Composable get() = localCustomColorsPalette.current.panelBackground

val CardBackground: Color @Composable get() = localCustomColorsPalette.current.cardBackground

/**
 * TextLabel, TextSecondary, SecondaryCaption and WalletIconTint's neighbours differ in name only:
 * the first three share textSecondary, so changing that entry changes all three.
 */
val TextLabel: Color @Composable get() = localCustomColorsPalette.current.textSecondary

val TextLink: Color @Composable get() = paletteColor8

val TextPrimary: Color @Composable get() = localCustomColorsPalette.current.textPrimary

val TextSecondary: Color @Composable get() = localCustomColorsPalette.current.textSecondary

val WalletIconTint: Color @Composable get() = localCustomColorsPalette.current.iconColor

/**
 * BodyTextColor and PrimaryCaption read the same textPrimary as TextPrimary.
 */
val BodyTextColor: Color @Composable get() = localCustomColorsPalette.current.textPrimary

val PrimaryCaption: Color @Composable get() = localCustomColorsPalette.current.textPrimary

val SecondaryCaption: Color @Composable get() = localCustomColorsPalette.current.textSecondary
