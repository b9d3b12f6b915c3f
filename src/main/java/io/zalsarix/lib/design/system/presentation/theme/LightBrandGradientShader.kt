/*
 * Paints a fixed-angle linear gradient from paletteColor27 to paletteColor28, rebuilt for each
 * size the brush is drawn at. The gradient line passes through the center and reaches the corners'
 * projections.
 */
package io.zalsarix.lib.design.system.presentation.theme

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class LightBrandGradientShader : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // (dx, dy) is a unit vector of roughly (-0.93, -0.37), so colors run from lower right
        // toward upper left.
        val angleRad = -1.1947826f
        val dx = sin(angleRad)
        val dy = -cos(angleRad)

        val cx = size.width / 2f
        val cy = size.height / 2f

        // Half the length of the gradient line so it spans the whole rectangle at this angle
        val halfProj = (abs(dy) * size.height + abs(dx) * size.width) / 2f
        val halfX = dx * halfProj
        // For a 100 by 50 area, halfProj is about (0.37*50 + 0.93*100)/2 ≈ 55.7.
        val halfY = halfProj * dy

        return LinearGradientShader(
            from = Offset(cx - halfX, cy - halfY),
            to = Offset(cx + halfX, cy + halfY),
            colors = listOf(paletteColor27, paletteColor28),
            colorStops = listOf(0f, 1f),
            tileMode = TileMode.Clamp,
        )
    }
}
