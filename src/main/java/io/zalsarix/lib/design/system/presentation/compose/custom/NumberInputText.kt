/*
 * Renders a single-line numeric text field that ignores edits longer than maxLength and shows a
 * hint while empty. The change lambda updates the local copy of value only for accepted edits and
 * then forwards them to onValueChange. The decoration lambda reads that same local to decide
 * whether to show the hint.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

@Composable
fun numberInputText(
    maxLength: Int,
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit) {

    // Plain local shared by the value-change and decoration lambdas
    var currentText = value
    val viewModel = localTextColorsPalette.current
    val textStyle = TextStyle(
        color = viewModel.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )

    // Only the keyboard is numeric; the change lambda checks length alone and does not filter
    // characters.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = imeAction)
    val cursorColor =  SolidColor(paletteColor8)
    BasicTextField(
        value = currentText,
        onValueChange = {
            if (it.length <= maxLength) {
                currentText = it
                // Edits over the limit never reach the caller: with maxLength 4, typing onto
                // "1234" gives length 5, so the edit is dropped.
                onValueChange(it)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorColor,
        decorationBox = { innerTextField ->
            Box {
                if (currentText.isEmpty() && hint.isNotEmpty()) {
                    Text(text = hint)
                }

                // Drawn after the hint, so the editable text sits on top of it in the same Box.
                innerTextField()
            }
        }
    )
}
