/*
 * Holds the five colors a button uses for enabled, disabled and ripple states.
 */
package io.zalsarix.lib.design.system.models

import androidx.compose.ui.graphics.Color

data class ButtonColorScheme(
    val containerColor: Color,
    val textColor: Color,
    val disabledContainerColor: Color,
    val disabledTextColor: Color,
    val rippleColor: Color,
)
