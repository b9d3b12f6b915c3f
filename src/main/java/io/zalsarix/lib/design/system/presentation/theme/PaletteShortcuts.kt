package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Palette colours the fiat wallet screens read by their short names, inside ZalsarixTheme. */
val cardBackground: Color @Composable get() = localCustomColorsPalette.current.cardBackground

val primaryText: Color @Composable get() = localCustomColorsPalette.current.textPrimary

val secondaryText: Color @Composable get() = localCustomColorsPalette.current.textSecondary

val iconAccent: Color @Composable get() = paletteColor8
