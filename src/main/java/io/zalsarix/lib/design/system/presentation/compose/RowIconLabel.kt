/*
 * Emits an optional icon followed by a label as two sibling nodes, since no Row is created here,
 * so whichever layout calls invoke decides how they are placed. The icon has no content
 * description, and the label keeps a minimum height of 28dp.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class RowIconLabel(
    val icon: Painter?,
    val iconTint: Color,
    val text: String,
    val verticalPadding: Dp,
    val textColor: Color,
    val textSize: TextUnit,
    val fontWeight: FontWeight?,
) {
    @Composable
    operator fun invoke() {
        // A null icon emits nothing, so the label starts at the parent's edge without the 8dp end
        // gap.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = iconTint
            )
        }
        Box(
            modifier = Modifier.defaultMinSize(minHeight = 28.dp),
            contentAlignment = Alignment.Center
        ) {
            // The padding sits above and below the text inside the Box, so with verticalPadding
            // 4dp a 20dp line of text fills exactly the 28dp minimum.
            Text(
                text = text,
                modifier = Modifier.padding(
                    top = verticalPadding,
                    bottom = verticalPadding
                ),
                color = textColor,
                fontSize = textSize,
                fontWeight = fontWeight
            )
        }
    }
}
