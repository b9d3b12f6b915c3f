package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush

/**
 * Brush the full-screen backgrounds are painted with; the light brand gradient unless a screen provides another.
 */
val LocalBackgroundBrush = staticCompositionLocalOf<Brush> { LightBrandGradientShader() }
