/*
 * Draws a 17 dp placeholder icon as an ImageVector from three filled paths. A background-colored
 * disc is drawn first, and two foreground paths are drawn over it.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reads its colors from localCustomColorsPalette, so it is callable only inside ZalsarixTheme.
 */
@Composable
fun placeholderIcon() = placeholderIconWithColors()

/**
 * Builds a new ImageVector on every call. The default colors read localCustomColorsPalette, which
 * throws outside ZalsarixTheme. The viewport matches the 17.dp size, so one path unit is one dp.
 */
@Composable
fun placeholderIconWithColors(
    backgroundColor: Color = localCustomColorsPalette.current.placeholderBackground,
    foregroundColor: Color = localCustomColorsPalette.current.placeholderContent,
): ImageVector = ImageVector.Builder(
    name = "Placeholder",
    defaultWidth = 17.dp,
    defaultHeight = 17.dp,
    viewportWidth = 17f,
    viewportHeight = 17f,
).apply {
    // Each path is drawn over the ones before it, so this background disc must come first.
    path(
        fill = SolidColor(backgroundColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
    ) {
        // Four curves from the top point through the left, bottom and right points trace a closed
        // circle. It is 16.125 units wide and centered at 8.063.
        moveTo(8.063f, 0f)
        curveTo(3.61f, 0.0f, 0.0f, 3.61f, 0.0f, 8.063f)
        curveTo(0.0f, 12.515f, 3.61f, 16.125f, 8.063f, 16.125f)
        curveTo(12.515f, 16.125f, 16.125f, 12.515f, 16.125f, 8.063f)
        curveTo(16.125f, 3.61f, 12.515f, 0.0f, 8.063f, 0.0f)
        close()
    }
    path(
        fill = SolidColor(foregroundColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd
    ) {
        // Repeats the outer circle, and EvenOdd turns the inner subpath below it into a hole. The
        // foreground therefore fills the circle minus that shape, and the background disc shows
        // through the hole.
        moveTo(8.063f, 0f)
        curveTo(3.61f, 0.0f, 0.0f, 3.61f, 0.0f, 8.063f)
        curveTo(0.0f, 12.515f, 3.61f, 16.125f, 8.063f, 16.125f)
        curveTo(12.515f, 16.125f, 16.125f, 12.515f, 16.125f, 8.063f)
        curveTo(16.125f, 3.61f, 12.515f, 0.0f, 8.063f, 0.0f)
        close()
        // Starting here, the subpath runs from the left edge, up and around through the top, down
        // the right side, and back along a wavy lower edge.
        moveTo(7.449f, 10.584f)
        lineTo(4.232f, 7.367f)
        curveTo(3.59f, 6.724f, 2.56f, 6.69f, 1.876f, 7.288f)
        lineTo(1.126f, 7.959f)
        curveTo(1.181f, 4.175f, 4.266f, 1.125f, 8.063f, 1.125f)
        curveTo(11.894f, 1.125f, 15.0f, 4.231f, 15.0f, 8.063f)
        curveTo(15.0f, 9.528f, 14.545f, 10.888f, 13.769f, 12.008f)
        lineTo(12.395f, 10.762f)
        curveTo(11.615f, 10.06f, 10.454f, 9.99f, 9.596f, 10.593f)
        lineTo(9.372f, 10.75f)
        curveTo(8.776f, 11.17f, 7.965f, 11.099f, 7.449f, 10.584f)
        close()
    }
    // NonZero fill is enough here, because this subpath does not overlap itself.
    path(
        fill = SolidColor(foregroundColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero
    ) {
        // The curves trace a small circle of radius 1.5 centered at (10.313, 5.813), drawn on top
        // in the foreground color.
        moveTo(11.813f, 5.813f)
        curveTo(11.813f, 6.641f, 11.141f, 7.313f, 10.313f, 7.313f)
        curveTo(9.484f, 7.313f, 8.813f, 6.641f, 8.813f, 5.813f)
        curveTo(8.813f, 4.984f, 9.484f, 4.313f, 10.313f, 4.313f)
        curveTo(11.141f, 4.313f, 11.813f, 4.984f, 11.813f, 5.813f)
        close()
    }
}.build()
