/*
 * Lays out a numeric PIN keypad in four rows: digits 1 to 9 in three rows of three, then a blank
 * cell, 0 and a backspace key. Each digit button reports its digit as a one-character string
 * through onDigitClick. The backspace key calls onDeleteClick with no argument.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package io.zalsarix.feature.pin.protection.impl.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.IconBackspace

/**
 * The modifier applies only to the outer column; every cell inside uses its own fixed modifiers.
 */
@Composable
fun PincodeKeypadContent(
    onDigitClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // x.toString gives both the label and the value passed on, so the first button sends
            // "1".
            for (x in 1..3) {
                PinDigitButton(x.toString(), onDigitClick)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            for (x in 4..6) {
                PinDigitButton(x.toString(), onDigitClick)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (x in 7..9) {
                PinDigitButton(x.toString(), onDigitClick)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Empty cell keeps "0" under the middle column
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(82.dp),
            )

            PinDigitButton("0", onDigitClick)

            // Padding comes before clickable, so the 10dp margin lies outside the touch area. With
            // size 82dp, this cell takes 102dp across, and clip keeps the press ripple inside a
            // circle.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(82.dp)
                    .clip(CircleShape)
                    .clickable { onDeleteClick() },
                contentAlignment = Alignment.Center
            ) {
                // The icon sits centred in the 82dp circle because of contentAlignment.
                IconBackspace(color = Color.LightGray)
            }
        }
    }
}
