/*
 * Picks one of two layouts depending on whether text is empty. Empty text gives a centered Box
 * holding an optional hint and then the caller's content. Any other text is shown at 16sp in the
 * theme's primary color, with the content after it in a vertically centered Row.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

class TextWithHintSlot(
    val text: String,
    val hint: String?,
    val subtitle: String,
    val textAlign: TextAlign
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit
    ) {
        if (text.isEmpty()) {
            Box(
                modifier = androidx.compose.ui.Modifier,
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // The hint needs both a non-null hint and an empty subtitle, so text "" with
                // subtitle "x" shows no hint; when shown, it uses the secondary text color.
                if (hint != null && subtitle.isEmpty()) {
                    Text(
                        text = hint,
                        color = localTextColorsPalette.current.textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
                // The content is drawn after the hint, so it stacks above it in the Box.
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
                // No hint is shown in this branch, even when text holds only whitespace.
                content()
            }
        }
    }
}
