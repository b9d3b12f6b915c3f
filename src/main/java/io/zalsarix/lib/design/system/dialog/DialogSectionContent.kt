/*
 * Provides two dialog building blocks. One is a scrollable section with a header label and body
 * text, placed inside a parent column. The other is a box that shows a placeholder hint behind a
 * text field.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

@Composable
fun ColumnScope.DialogSectionContent(
  title: String,
  bodyText: String
) {
  // The scroll state is remembered per composition. The bottom padding comes after verticalScroll,
  // so those 20dp belong to the scrolled content and scroll with it.
  Column(
    modifier = Modifier
      .verticalScroll(
        state = rememberScrollState(),
        enabled = true,
        reverseScrolling = false
      )
      .padding(bottom = 20.dp)
  ) {

    HeaderRowLabel(
      title = title,
    )

    Text(
      text = bodyText,
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp),
      color = localTextColorsPalette.current.primary,
      fontSize = 14.sp,
      fontWeight = FontWeight.W600,
    )
  }
}

// Shows the hint under the given content while the text is empty.
@Composable
fun HintDecorationBox(
  text: String,
  hint: String,
  innerTextField: @Composable () -> Unit
) {
  Box(contentAlignment = Alignment.CenterStart) {
    // The hint needs both an empty text and a hint with non-whitespace characters. For example,
    // text "" with hint " " shows nothing.
    if (text.isEmpty() && hint.isNotBlank()) {
      Text(
        text = hint,
        color = localTextColorsPalette.current.secondary,
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
      )
    }
    // The field is drawn after the hint, so it sits on top of it in the Box. Both are
    // start-aligned and vertically centered.
    innerTextField()
  }
}
