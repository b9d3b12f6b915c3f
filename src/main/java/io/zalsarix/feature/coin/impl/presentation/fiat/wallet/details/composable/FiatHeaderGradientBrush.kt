/*
 * Paints a two-color linear gradient that is rebuilt from the drawn area's size on each
 * createShader call. The gradient runs through the center along a fixed angle. It goes from
 * paletteColor15 to a light gray, which is reached at 58% of the way and then held to the end.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable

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

internal class FiatHeaderGradientBrush : ShaderBrush() {
	override fun createShader(size: Size): Shader {
		// gradient direction in radians
		val angle = -0.74141586f
		val dirX = sin(angle)
		val dirY = -cos(angle)

		val centerX = size.width / 2f
		val centerY = size.height / 2f

		// half of the gradient length projected onto the direction
		val halfLength = (abs(dirX) * size.width + abs(dirY) * size.height) / 2f
		val dx = dirX * halfLength
		val dy = halfLength * dirY

		return LinearGradientShader(
			from = Offset(centerX - dx, centerY - dy),
			to = Offset(centerX + dx, centerY + dy),
			colors =
				listOf(
					paletteColor15,
					Color(0xFFF0F0F0),
				),
			colorStops = listOf(0f, 0.58f),
		)
	}
}
