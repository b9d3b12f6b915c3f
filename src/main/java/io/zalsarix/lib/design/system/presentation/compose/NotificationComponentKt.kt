/*
 * Renders one notification as a row: a rounded, outlined card with a grey circular icon holder
 * followed by a line of text. The caller supplies the row's outer modifier, the text and a
 * drawable resource id.
 */
@file:JvmName("NotificationComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18

/**
 * The modifier has no default, so every caller must pass one.
 */
@Composable
fun NotificationItem(modifier: Modifier, text: String, @DrawableRes iconRes: Int) {
    // Border comes before padding, so the 1dp outline with 16dp corners is drawn at the outer edge
    // and the 16dp padding keeps the icon and text away from it.
    Row(
        modifier =
            modifier
                .border(1.dp, paletteColor11, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icono
        Box(
            modifier = Modifier.size(40.dp).background(localCustomColorsPalette.current.gray1, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Unspecified tint keeps the drawable's own colours; a null content description leaves
            // the icon out of accessibility, so the text alone carries the message.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        // Texto
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = paletteColor18,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
