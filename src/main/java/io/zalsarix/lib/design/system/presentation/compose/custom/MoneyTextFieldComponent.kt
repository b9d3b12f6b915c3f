/*
 * Shows a single-line numeric input that displays its own TextFieldValue state and routes every
 * edit to a MoneyTextFieldListener. That listener is built from the state, the enabled flag, the
 * variant and the caller's onValueChange. The caller's value string seeds the state and controls
 * the placeholder.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * maxLength is used only as the keyboard's IME action, which is Done by default. The default text
 * style reads the primary text colour from the theme at the call site.
 */
@Composable
fun MoneyTextField(
    variant: Int,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    value: String,
    placeholder: String = "",
    maxLength: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textStyle: TextStyle =
        TextStyle(
            color = localTextColorsPalette.current.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        ),
) {
    // Initialised once from the provided value
    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }

    BasicTextField(
        value = textFieldValue.value,
        onValueChange =
        remember {
            // Because this is remembered without keys, the listener keeps the enabled, variant and
            // onValueChange values from the first composition.
            MoneyTextFieldListener(textFieldValue, enabled, variant, onValueChange)
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = maxLength,
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(paletteColor8),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                // The placeholder depends on the caller's value, not the field's own text, so it
                // shows whenever value is empty.
                Text(text = placeholder)
            }
            innerTextField()
        },
    )
}
