/*
 * Draws an amount entry: a single-line decimal field bound to the input currency's text, that
 * currency's code, and a pill button naming the converted currency, with the converted value and
 * code on a line beneath. It holds no amount state of its own. Each edit runs changeInput and each
 * button tap runs createSwap, and the resulting InputAmountState goes to onValueChange. The field
 * therefore shows new text only after the caller feeds that state back, and with a null
 * onValueChange, typing and swapping change nothing.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.changeInput
import io.zalsarix.lib.design.system.models.createSwap
import io.zalsarix.lib.design.system.presentation.withTestTag
import io.zalsarix.lib.design.system.presentation.theme.SwapIcon
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * The default requester is remembered, so it stays the same across recompositions; callers pass
 * their own to move focus into the field from outside, for example to open the keyboard.
 */
@Composable
fun AmountTextField(
    state: InputAmountState,
    modifier: Modifier,
    onValueChange: ((InputAmountState) -> Unit)?,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    val textColors = localTextColorsPalette.current
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field whatever width is left after the code text and swap
            // button are measured, so long input scrolls within the single-line field instead of
            // pushing them off the row.
            BasicTextField(
                value = state.inputCurrency.input,
                onValueChange = { onValueChange?.invoke(state.changeInput(it)) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f),
                textStyle = TextStyle.Default.copy(
                    color = textColors.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                ),
                cursorBrush = SolidColor(paletteColor8),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )
            
            Text(
                text = state.inputCurrency.displayCode,
                modifier = Modifier.padding(start = 4.dp),
                color = textColors.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
            
            // Swap Input Direction Button
            SwapInputDirectionButton(
                currencyCode = state.convertedCurrency.displayCode,
                modifier = Modifier.padding(start = 12.dp),
                onClick = { onValueChange?.invoke(state.createSwap()) }
            )
        }

        // The non-breaking space binds value and code into one unit, for example 12.50 followed by
        // USD with no break between them; anything wider than the available width is cut to one
        // line ending in an ellipsis.
        Text(
            text = state.convertedCurrency.displayValue + "\u00a0" + state.convertedCurrency.displayCode,
            modifier = Modifier.padding(top = 3.dp),
            color = textColors.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun SwapInputDirectionButton(
    currencyCode: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val colors = localCustomColorsPalette.current
    val textColors = localTextColorsPalette.current
    // RoundedCornerShape(50) rounds each end by half the height, giving a pill. The clip before
    // clickable keeps the press ripple inside that pill, and the padding after clickable lies
    // inside the touch area, so the 2dp margin still responds to taps.
    Row(
        modifier = modifier
            .withTestTag("swapInputDirectionButton")
            .background(
                color = colors.buttonBackground,
                shape = RoundedCornerShape(50)
            )
            .clip(RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Swap Icon
        SwapIcon(null, paletteColor5)
        
        Text(
            text = currencyCode,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = textColors.secondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
