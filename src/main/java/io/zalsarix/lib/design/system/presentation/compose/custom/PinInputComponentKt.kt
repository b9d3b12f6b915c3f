/*
 * Draws a PIN entry built from a text field that takes keyboard input and a row of fixed cells
 * stacked over it in one Box. The caller owns the value: PinInput only forwards edits and never
 * stores the text itself. Each cell shows the digit at its index, or a dot if the value is
 * shorter. Tapping the row focuses the field and opens the keyboard. When enabled becomes false,
 * the whole Box shakes, a haptic pulse fires, the digits switch to paletteColor13, and onDone runs
 * one second later.
 */
@file:JvmName("PinInputComponentKt")

package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.SimpleTextField
import io.zalsarix.lib.design.system.presentation.theme.fontSizeFor
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ячейка пин-кода.
 *
 * @param character цифра в ячейке или `null`, если символа нет.
 * @param active если `true`, цифра окрашивается в [paletteColor13].
 * @param modifier модификатор layout/interaction.
 */
@Composable
fun PinDigit(
    character: Char?,
    active: Boolean,
    modifier: Modifier = Modifier,
) {
    // Each cell is a fixed 40dp square, so the row is pinLength times 40dp wide; a length of 4
    // gives 160dp.
    Box(
        modifier = Modifier
            .size(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The caller passes value.getOrNull(index), which is null for every index at or past
        // value.length. With "12" and four cells, cells 2 and 3 get null and fall to the else
        // branch.
        if (character != null) {
            Text(
                text = character.toString(),
                color = if (active) paletteColor13 else pinTextColor(),
                fontSize = fontSizeFor(32),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        } else {
            // This is the placeholder for an empty cell: a 16dp circle in paletteColor15, centred
            // in the 40dp cell.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(paletteColor15, CircleShape),
            )
        }
    }
}

/**
 * Нестандартный ввод PIN (использует скрытое текстовое поле + ячейки).
 *
 * @param value текущее значение пин-кода.
 * @param enabled если `false`, поле встряхивается с тактильным откликом, а цифры окрашиваются в [paletteColor13].
 * @param onValueChange слушатель изменения значения.
 * @param onDone вызывается через секунду после того, как [enabled] становится `false`.
 * @param modifier модификатор layout.
 * @param pinLength длина пин-кода.
 * @param focusRequester запрашиватель фокуса.
 * @param visible флаг, передаваемый скрытому полю ввода.
 */
@Composable
fun PinInput(
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    pinLength: Int = LocalResources.current.getInteger(R.integer.pin_remote_length),
    focusRequester: FocusRequester = remember { FocusRequester() },
    visible: Boolean = true,
) {
    // keyboardController can be null, so every later use goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocusState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // The shake is driven by this counter, not by a stored offset. Each increment changes
    // targetValue and restarts the keyframes below: 0, 20, -20 and 0 dp at 0, 50, 100 and 150 ms,
    // reaching the new target at 200 ms.
    val offsetCount = remember { mutableIntStateOf(0) }
    val offset by animateIntAsState(
        targetValue = offsetCount.intValue,
        animationSpec = keyframes {
            durationMillis = 200
            0 at 0
            20 at 50
            -20 at 100
            0 at 150
        },
        label = "CodeDigitsInputShakeAnimation",
    )

    // При отключении: встряхивание, тактильный отклик и вызов onDone с задержкой
    LaunchedEffect(key1 = enabled) {
        // The effect is keyed on enabled, so it restarts on every change but acts only on false,
        // and also on first composition if enabled starts false. If enabled turns true during the
        // delay, the coroutine is cancelled and onDone is not called.
        if (!enabled) {
            offsetCount.intValue++

            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            // The one-second wait outlasts the 200 ms shake, so the shake and the recoloured
            // digits are shown before onDone runs.
            delay(1000)
            onDone()
        }
    }

    // The animated offset is applied to the outer Box, so the text field and all the cells move
    // together.
    Box(
        modifier = modifier
            .offset(x = offset.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        SimpleTextField(
            text = value,
            onValueChange = { newValue ->
                if (newValue != value && newValue.length <= pinLength) {
                    onValueChange(newValue)
                }
            },
            modifier = Modifier
                .onFocusChanged { focusState ->
                    isFocusState.value = focusState.isFocused
                }
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() },
            ),
            enabled = visible,
        )

        // The Row is declared after the text field, so it is drawn on top of it. indication = null
        // removes the ripple, which leaves the cells as the only visible part.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Focus is requested first and the keyboard shown second, so the keyboard
                    // opens for the field that receives the input.
                    coroutineScope.launch {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (0 until pinLength).forEach { index ->
                PinDigit(
                    character = value.getOrNull(index),
                    active = !enabled,
                )
            }
        }
    }
}


/**
 * Основной цвет текста из текущей палитры.
 */
@Composable
fun pinTextColor(): Color {
    // Reading the CompositionLocal's current value is why this function must be @Composable. It is
    // also why the colour of an inactive digit follows whatever palette is provided higher in the
    // tree.
    return localTextColorsPalette.current.primary
}
