package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A plain text input over a String: [hint] is the placeholder, [tag] the test id; each edit goes to [onValueChange].
 */
@Composable
fun TextFieldComponent(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    tag: String? = null,
    enabled: Boolean = true,
    hint: String? = null,
) = ZalsarixTextFieldWithValue(
    value = TextFieldValue(text, TextRange(text.length)),
    onValueChange = { onValueChange(it.text) },
    modifier = modifier,
    testTag = tag,
    enabled = enabled,
    placeholder = hint,
)
