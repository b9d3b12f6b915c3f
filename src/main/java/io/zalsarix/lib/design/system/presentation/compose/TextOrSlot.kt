/*
 * Picks one of two layouts depending on whether text is empty. With no text, the caller's content
 * sits alone in a centered Box. Otherwise the text is shown at 16sp in the theme's primary text
 * color, and the content follows it in a vertically centered Row.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

class TextOrSlot(
    val text: String,
    value: TextFieldValue,
    val textAlign: TextAlign
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit
    ) {
        // Only emptiness is tested, so a text of a single space counts as non-empty and takes the
        // Row branch.
        if (text.isEmpty()) {
            Box(
                modifier = androidx.compose.ui.Modifier,
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                content()
            }
        } else {
            Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                modifier = androidx.compose.ui.Modifier
            ) {
                Text(
                    text = text,
                    style = androidx.compose.ui.text.TextStyle(
                        fontSize = 16.sp,
                        color = localTextColorsPalette.current.primary,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        textAlign = textAlign,
                    )
                )
                // The content is emitted after the Text, so it comes next along the start-arranged
                // Row.
                content()
            }
        }
    }
}
