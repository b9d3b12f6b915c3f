/*
 * Supplies the TextFieldDecorator that ZalsarixTextField uses to draw a fixed text before its
 * input. An empty text leaves the input alone in a start-aligned box. Otherwise the text and the
 * input sit side by side in one vertically centred row.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

// Shows the given text in front of the input field when it is not empty
internal class TextFieldDecoratorImpl(
    val text: String,
    state: TextFieldState,
    val textAlign: TextAlign,
) : TextFieldDecorator {
    /**
     * BasicTextField calls this with its inner field. Each branch calls innerTextField once, so
     * the input is laid out in both cases.
     */
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        if (text.isEmpty()) {
            Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                innerTextField()
            }
        } else {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 16sp normal weight in primary colour, the same style ZalsarixTextField gives its
                // input, so prefix and input line up.
                Text(
                    text = text,
                    modifier = Modifier,
                    style = TextStyle(
                        color = localTextColorsPalette.current.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Companion.Normal,
                        textAlign = textAlign,
                    ),
                )
                // Comes after the prefix, so the input starts at the prefix's right edge.
                innerTextField()
            }
        }
    }
}
