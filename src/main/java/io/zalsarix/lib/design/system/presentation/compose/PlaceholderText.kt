package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Invisible text: takes the room the text would take, so a box is at least that wide. */
@Composable
fun PlaceholderText(text: String, modifier: Modifier?, fontSize: TextUnit, fontWeight: FontWeight) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = Color.Transparent,
        fontSize = fontSize,
        fontWeight = fontWeight,
        maxLines = 1,
    )
}
