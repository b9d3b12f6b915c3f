package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Palette colours the sheet titles and the notice date read by their short names, inside ZalsarixTheme. */
val TitleColor: Color @Composable get() = localCustomColorsPalette.current.textPrimary

val DateColor: Color @Composable get() = localCustomColorsPalette.current.textSecondary
