/*
 * Draws a full-width section title at 20 sp medium weight, in the primary colour of the text
 * palette that the theme provides.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

/** The title line of a section or a sheet. */
@Composable
fun HeaderRowLabel(title: String, modifier: Modifier = Modifier, horizontalPadding: Dp = 16.dp) {
    // The width is filled before the padding is applied, so the horizontal padding insets the text
    // inside the full row, and the 12 dp vertical padding adds 24 dp to the line's height.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        color = localTextColorsPalette.current.primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
    )
}
