/*
 * Builds a family of single-row text inputs on top of BasicTextField, plus the small round buttons
 * they use. The three underlined inputs place the field and a clear cross in one row, draw a
 * Material indicator line under that row, and add optional supporting text below it.
 * TextFieldWithLeadingIcon uses a rounded background instead of the underline. In each of these
 * four inputs a hasText flag decides whether the clear control shows. Pressing the control empties
 * the text, either through TextFieldState.clearText or by sending an empty value to the caller's
 * callback. SimpleTextField only reports typed text and draws nothing visible.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.theme.ClearIcon
import io.zalsarix.lib.design.system.presentation.theme.ColorFocusInput
import io.zalsarix.lib.design.system.presentation.theme.ColorIconTint
import io.zalsarix.lib.design.system.presentation.theme.ColorPlaceholder
import io.zalsarix.lib.design.system.presentation.theme.ColorPlaceholderColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.textFieldColors
import io.zalsarix.lib.design.system.presentation.withTestId

/**
 * TextFieldState-based input with optional supporting text and a clear action.
 */
@Composable
fun ZalsarixTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    supportingText: String? = null,
    labelColor: Color = localTextColorsPalette.current.secondary,
    showClear: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: String? = null,
) {
    // The same source goes to the indicator line and to the field, so the underline follows the
    // field's focus and press state.
    val interaction = remember { MutableInteractionSource() }
    // Keyed on state.text, so the flag is rebuilt each time the state's text changes. Reading
    // state.text here also makes this composable recompose on typing. Empty text gives false,
    // which hides the cross.
    val hasText by remember(state.text) { mutableStateOf(state.text.isNotEmpty()) }
    val textColor = localTextColorsPalette.current.primary

    // The caller's modifier sizes the whole column, so the row and the supporting text share its
    // width.
    Column(modifier = modifier) {
        Row(
            modifier = with(TextFieldDefaults) {
                // The line is always drawn as enabled and without error, whatever the enabled
                // argument is. It spans the whole row, cross included, and the 6dp bottom padding
                // keeps the text and the cross off it.
                Modifier.indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interaction,
                    colors = textFieldColors(),
                )
            }.padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the field all the width the cross leaves. The cross keeps 24dp, or
            // 0dp while it is hidden.
            Box(modifier = Modifier.weight(1f)) {
                // SingleLine limits keep the input on one line. The decorator draws the
                // placeholder before the input as a fixed prefix, not as a hint that disappears on
                // typing. A null placeholder becomes an empty string, which the decorator treats
                // as no prefix.
                BasicTextField(
                    state = state,
                    modifier = Modifier
                        .withTestId(testTag)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .defaultMinSize(minHeight = 28.dp),
                    enabled = enabled,
                    textStyle = androidx.compose.ui.text.TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = textAlign,
                    ),
                    keyboardOptions = keyboardOptions,
                    lineLimits = TextFieldLineLimits.SingleLine,
                    interactionSource = interaction,
                    cursorBrush = SolidColor(ColorFocusInput),
                    decorator = TextFieldDecoratorImpl(
                        text = placeholder.orEmpty(),
                        state = state,
                        textAlign = textAlign,
                    ),
                )
            }

            // clearText edits the state directly, so no callback is needed. The emptied text then
            // turns hasText false through the remember key.
            CrossButton(
                visible = showClear && hasText,
                onClick = { state.clearText() },
                modifier = Modifier,
                enabled = enabled,
            )
        }

        // Only a non-null value adds this line. An empty string still adds an empty line with its
        // 8dp top padding.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = labelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * TextFieldValue-based input with optional supporting text and a clear action.
 */
@Composable
fun ZalsarixTextFieldWithValue(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    supportingText: String? = null,
    labelColor: Color = localTextColorsPalette.current.secondary,
    showClear: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: String? = "",
) {
    // Shared with the indicator line, as in ZalsarixTextField, so the underline reacts to this
    // field's focus.
    val interaction = remember { MutableInteractionSource() }
    // Starts from value.text and is rebuilt whenever the caller passes a different text. The
    // change and clear handlers also set it directly from the edit, so the cross follows the
    // newest input.
    var hasText by remember(value.text) { mutableStateOf(value.text.isNotEmpty()) }
    val textColor = localTextColorsPalette.current.primary

    // Same column, row and indicator layout as ZalsarixTextField. Only the text model and the
    // prefix drawing differ.
    Column(modifier = modifier) {
        Row(
            modifier = with(TextFieldDefaults) {
                Modifier.indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interaction,
                    colors = textFieldColors(),
                )
            }.padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                // The field shows only what value holds. The caller has to feed each newValue back
                // as value, or the typed characters and cursor moves are lost.
                BasicTextField(
                    value = value,
                    onValueChange = { newValue ->
                        onValueChange(newValue)
                        hasText = newValue.text.isNotEmpty()
                    },
                    modifier = Modifier
                        .withTestId(testTag)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .defaultMinSize(minHeight = 28.dp),
                    enabled = enabled,
                    textStyle = androidx.compose.ui.text.TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = textAlign,
                    ),
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    interactionSource = interaction,
                    cursorBrush = SolidColor(ColorFocusInput),
                    // Shows the placeholder text in front of the input when it is not empty
                    decorationBox = { innerTextField ->
                        val prefix = placeholder.orEmpty()
                        if (prefix.isEmpty()) {
                            // With no prefix, the inner field alone fills a start-aligned box.
                            Box(contentAlignment = Alignment.CenterStart) {
                                innerTextField()
                            }
                        } else {
                            // The prefix is a separate Text placed before the input in one row, so
                            // it is never part of value.text. For example, prefix "+" with input
                            // "12" shows "+12", while the caller still receives "12".
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = prefix,
                                    style = androidx.compose.ui.text.TextStyle(
                                        color = localTextColorsPalette.current.primary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = textAlign,
                                    ),
                                )
                                innerTextField()
                            }
                        }
                    },
                )
            }

            // Sends a fresh TextFieldValue(""), which also puts the cursor at 0, and hides the
            // cross at once without waiting for the caller.
            CrossButton(
                visible = showClear && hasText,
                onClick = {
                    onValueChange(TextFieldValue(""))
                    hasText = false
                },
                modifier = Modifier,
                enabled = enabled,
            )
        }

        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = labelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Text field for a plain string with [VisualTransformation] support and optional trailing content.
 */
@Composable
fun TextFieldWithTransformation(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    supportingText: String? = null,
    labelColor: Color = ColorPlaceholder,
    label: String? = null,
    showClear: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingContent: @Composable (() -> Unit)? = null,
    helperText: String? = "",
    singleLine: Boolean = true,
) {
    val interaction = remember { MutableInteractionSource() }
    // Computed once at first composition. After that, only the field's change handler and the
    // clear button set it.
    var hasText by remember { mutableStateOf(text.isNotEmpty()) }

    Column(modifier = modifier) {
        // The row can also hold trailing content between the field and the clear cross.
        Row(
            modifier = with(TextFieldDefaults) {
                Modifier.indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interaction,
                    colors = textFieldColors(),
                )
            }.padding(bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                // visualTransformation changes only what is drawn. onValueChange still receives
                // the raw text, so a mask that shows "1234" as "••••" still reports "1234".
                BasicTextField(
                    value = text,
                    onValueChange = { newText ->
                        onValueChange(newText)
                        hasText = newText.isNotEmpty()
                    },
                    modifier = Modifier
                        .withTestId(testTag)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .defaultMinSize(minHeight = 28.dp),
                    enabled = enabled,
                    textStyle = androidx.compose.ui.text.TextStyle(
                        color = ColorPlaceholder,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = textAlign,
                    ),
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interaction,
                    cursorBrush = SolidColor(ColorFocusInput),
                    // Optional helper text in front of the input, the label as a hint while the field is empty
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // helperText defaults to "", so no prefix is drawn unless the caller
                            // passes one. Null is treated the same as empty.
                            if (!helperText.isNullOrEmpty()) {
                                Text(
                                    text = helperText,
                                    style = androidx.compose.ui.text.TextStyle(
                                        color = ColorPlaceholder,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = textAlign,
                                    ),
                                )
                            }
                            // The label and the input share this start-aligned box, so the label
                            // sits under the empty input as a hint.
                            Box(contentAlignment = Alignment.CenterStart) {
                                // Tests the text parameter, not hasText, so the hint follows what
                                // the caller passes in.
                                if (text.isEmpty() && label != null) {
                                    Text(
                                        text = label,
                                        style = androidx.compose.ui.text.TextStyle(
                                            color = ColorPlaceholder,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = textAlign,
                                        ),
                                    )
                                }
                                innerTextField()
                            }
                        }
                    },
                )
            }

            // Trailing content gets a fixed 28x28dp slot, whatever size the content asks for. It
            // sits before the clear cross.
            if (trailingContent != null) {
                Box(
                    modifier = Modifier.requiredSize(28.dp, 28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    trailingContent()
                }
            }

            // Here the cross leaves composition entirely while hidden, instead of collapsing to
            // zero width as it does in the other inputs.
            if (showClear && hasText) {
                // Top alignment with a 28dp minimum height keeps the cross level with the first
                // line when singleLine is false and the field grows.
                Box(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .defaultMinSize(minHeight = 28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // visible is passed as true because the enclosing if has already checked
                    // showClear and hasText.
                    CrossButton(
                        visible = true,
                        onClick = {
                            onValueChange("")
                            hasText = false
                        },
                        modifier = Modifier,
                        enabled = enabled,
                    )
                }
            }
        }

        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = labelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/** Input on a rounded background with an optional leading icon and a clear button. */
@Composable
fun TextFieldWithLeadingIcon(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    placeholder: String? = null,
    showClear: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    val interaction = remember { MutableInteractionSource() }
    // Set at first composition, then kept in step by the change handler and the clear button
    // below.
    var hasText by remember { mutableStateOf(text.isNotEmpty()) }
    val backgroundColor = localCustomColorsPalette.current.zalsarixMainColor3
    // No indicator line here: a 12dp rounded background from the custom palette frames the whole
    // row.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(12.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a leading icon no slot is added, so the field starts at the row's left edge.
        leadingIcon?.let {
            // The icon is centred in a fixed 48x48dp box, whatever size the icon itself has.
            Box(
                modifier = Modifier.requiredSize(48.dp, 48.dp),
                contentAlignment = Alignment.Center,
            ) {
                it.invoke()
            }
        }
        // The field takes the width left between the icon slot and the clear button.
        Box(modifier = Modifier.weight(1f)) {
            // This variant uses 14sp text, not the 16sp of the underlined inputs, and its
            // placeholder uses the same size so the hint and the input match.
            BasicTextField(
                value = text,
                onValueChange = { newText ->
                    onValueChange(newText)
                    hasText = newText.isNotEmpty()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .defaultMinSize(minHeight = 28.dp),
                enabled = enabled,
                textStyle = androidx.compose.ui.text.TextStyle(
                    color = localTextColorsPalette.current.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = textAlign,
                ),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                interactionSource = interaction,
                cursorBrush = SolidColor(ColorFocusInput),
                // Placeholder is shown while the field is empty
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // Tests the text parameter, so the placeholder comes back as soon as the
                        // caller passes an empty string.
                        if (text.isEmpty() && placeholder != null) {
                            Text(
                                text = placeholder,
                                style = androidx.compose.ui.text.TextStyle(
                                    color = ColorPlaceholder,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = textAlign,
                                ),
                            )
                        }
                        // Drawn after the placeholder in the same box, so the input and the cursor
                        // appear over the hint.
                        innerTextField()
                    }
                },
            )
        }

        // ClearButton keeps its 28dp height when hidden and only its width drops to 0, so the row
        // height does not change. The 8dp end padding remains even while it is hidden.
        ClearButton(
            visible = showClear && hasText,
            onClick = {
                onValueChange("")
                hasText = false
            },
            modifier = Modifier.padding(
                end = 8.dp
            ),
            enabled = enabled,
        )
    }
}

/**
 * Nearly invisible (alpha 0.01) text field that still takes focus and input and reports the entered text.
 */
@Composable
fun SimpleTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions,
    enabled: Boolean,
) {
    // Rebuilt whenever text changes, with the cursor after the last character: "123" gives
    // TextRange(3). Selection changes are not kept, because only newValue.text goes back to the
    // caller.
    val tfv by remember(text) { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
    // Alpha 0.01 and transparent text keep the field out of sight while it can still take focus
    // and keyboard input.
    BasicTextField(
        value = tfv,
        onValueChange = { newValue ->
            onValueChange(newValue.text)
        },
        modifier = modifier.alpha(0.01f),
        enabled = enabled,
        textStyle = androidx.compose.ui.text.TextStyle(
            color = Color.Transparent,
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}


/**
 * A round 28dp tap target that draws the theme clear icon. While hidden it collapses to 0 width
 * but keeps its 28dp height.
 */
@Composable
fun ClearButton(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    val size = if (visible) 28.dp else 0.dp
    Box(
        modifier = modifier
            .size(size, 28.dp)
            .clip(CircleShape)
            .then(
                if (visible && enabled) {
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Nothing is drawn while hidden, so the zero-width box stays empty.
        if (visible) {
            ClearIcon(null, ColorIconTint)
        }
    }
}

/**
 * A 24dp round button that shows the 12dp cross drawable on the ColorPlaceholderColor fill. While
 * hidden it collapses to 0 width but keeps its 24dp height.
 */
@Composable
fun CrossButton(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    val size = if (visible) 24.dp else 0.dp
    // The background comes after clip(CircleShape), so its rectangle shape is cut to a circle.
    Box(
        modifier = Modifier
            .size(size, 24.dp)
            .clip(CircleShape)
            .background(
                color = ColorPlaceholderColor,
                shape = RectangleShape,
            )
            .then(
                if (visible && enabled) {
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (visible) {
            Icon(
                painter = painterResource(R.drawable.ic_cross_12),
                contentDescription = null,
                modifier = Modifier,
                tint = ColorPlaceholder,
            )
        }
    }
}

/**
 * A 24dp round toggle that is always clickable. It only shows the state it is given, so the caller
 * has to flip visible in onClick for the icon to change.
 */
@Composable
fun PasswordVisibilityToggle(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = if (visible) {
                painterResource(R.drawable.ic_visibility_on)
            } else {
                painterResource(R.drawable.ic_visibility_off)
            },
            tint = ColorIconTint,
            contentDescription = null,
        )
    }
}
