/*
 * Wraps Material3 Text in composables that fix font size and weight, so callers pass only text and
 * optionally color or modifier; visible variants default to paletteColor18.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18

@Composable
fun TitleText(
    text: String,
    color: Color = paletteColor18
) {
    // Takes no modifier, so the parent layout alone places the title.
    Text(
        text = text,
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = paletteColor18
) {
    // 16 sp normal weight, four sp below the bold title.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )
}

// Draws the text fully invisible; the passed modifier is not applied.
@Composable
fun TransparentText(text: String, modifier: Modifier, fontSize: TextUnit, weight: FontWeight) {
    // Zero alpha hides the glyphs but keeps measurement, so the text still fills the space its
    // fontSize and weight need.
    Text(
        text = text,
        modifier = Modifier
            .alpha(0f),
        color = Color.Transparent,
        fontSize = fontSize,
        fontWeight = weight
    )
}
