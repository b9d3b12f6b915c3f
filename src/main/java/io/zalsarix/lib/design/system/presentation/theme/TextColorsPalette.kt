package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Class that keeps references to [Color]s for the texts.
 */
@Immutable
data class TextColorsPalette(
    @get:JvmName("getPrimary") val primary: Color,
    val secondary: Color
) {
    val textColor: Color get() = primary
    val textSecondary: Color get() = secondary
}
