/*
 * Paints a two-colour linear gradient for the header along a fixed tilted axis through the centre
 * of the drawn area. ShaderBrush passes the current size to createShader, and the endpoints are
 * placed where the rectangle's extreme corners project onto that axis, so the sweep fits any size.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

internal class AssetHeaderGradientBrush: ShaderBrush() {

    override fun createShader(size: Size): Shader {
        val cx = size.width / 2f
        val cy = size.height / 2f
        // Slope of the line in radians (about -42.5°)
        val angle = (-0.74141586f).toDouble()
        // Unit direction of about (-0.675, -0.738). In screen coordinates, where y grows downward,
        // it points up and to the left.
        val sx = sin(angle).toFloat()
        val sy = -cos(angle).toFloat()

        // Calculate the length that covers the rectangle (for perpendicular sweep)
        val width = size.width
        val height = size.height
        // Half of the rectangle's projection onto the direction. For a 400×200 area: (0.675·400 +
        // 0.738·200)/2 ≈ 208.8.
        val diagonal = (abs(sx) * width + abs(sy) * height) / 2f

        // Start and end points
        val startX = cx - sx * diagonal
        // Start is the bottom-right corner's projection and end is the top-left corner's. For
        // 400×200 the start is about (340.9, 254).
        val startY = cy - sy * diagonal
        val endX = cx + sx * diagonal
        val endY = cy + sy * diagonal

        // Past the 0.58 stop the last colour is held, so the top-left 42% of the sweep is solid
        // 0xFFF0F0F0.
        return LinearGradientShader(
            from = Offset(startX, startY),
            to = Offset(endX, endY),
            colors = listOf(
                paletteColor15,
                Color(0xFFF0F0F0)
            ),
            colorStops = listOf(0.0f, 0.58f)
        )
    }
}
