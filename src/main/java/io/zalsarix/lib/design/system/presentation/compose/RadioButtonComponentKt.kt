/*
 * Draws a 28 dp toggle that shows a check icon when selected, and a gray 16 dp dot centered in a
 * 28 dp box when not. The function holds no state of its own. A tap reports the opposite of
 * selected through onSelect, and the view only changes once the caller passes the new value back
 * in.
 */
@file:JvmName("RadioButtonComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.IconCheck
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11

@Composable
fun radioButton(
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    enabled: Boolean = true
    ) {
    // When disabled, the plain Modifier carries no click handler, so taps do nothing and onSelect
    // is never called.
    val modifier = if (enabled) {
        Modifier.clickable {
            // Tapping an already selected button sends false, so this control can also be switched
            // off.
            onSelect(selected.not())
        }
    } else {
        Modifier
    }
Box(modifier = modifier) {
    if (selected) {
        IconCheck(Modifier.size(28.dp), paletteColor11)
    } else {
        Box(
            Modifier.size(28.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
            .size(16.dp)
            .background(localCustomColorsPalette.current.zalsarixGray1, CircleShape)
            )
        }
    }
}
}
