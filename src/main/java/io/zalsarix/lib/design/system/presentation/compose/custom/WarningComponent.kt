/*
 * Draws a rounded warning box with a message, an optional title and an optional close button. The
 * four public wrappers only decide which of title and onClick are null, and all of them delegate
 * to WarningBanner. Inside the banner, a weighted text column fills the row, and at its end sits
 * either an icon button or a fixed spacer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor30
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

/**
 * A title and message with no action. This is the only wrapper whose modifier has a default.
 */
@Composable
fun WarningBannerNoAction(modifier: Modifier = Modifier, title: String, message: String) {
    WarningBanner(
        modifier = modifier,
        title = title,
        message = message,
        onClick = null
    )
}

/**
 * A message only: no title and no close button.
 */
@Composable
fun WarningMessage(message: String, modifier: Modifier) {
    WarningBanner(
        modifier = modifier,
        title = null,
        message = message,
        onClick = null
    )
}

/**
 * A title and a message, with a close icon that calls onClick.
 */
@Composable
fun WarningBannerWithAction(title: String, message: String, onClick: () -> Unit, modifier: Modifier) {
    WarningBanner(
        modifier = modifier,
        title = title,
        message = message,
        onClick = onClick
    )
}

/**
 * A message with a close icon and no title.
 */
@Composable
fun WarningMessageWithAction(message: String, onClick: () -> Unit, modifier: Modifier) {
    WarningBanner(
        modifier = modifier,
        title = null,
        message = message,
        onClick = onClick
    )
}

/**
 * A null title removes the bold title line and its 8dp gap. A null onClick replaces the close
 * button with a 16dp spacer.
 */
@Composable
fun WarningBanner(title: String?, message: String, onClick: (() -> Unit)?, modifier: Modifier) {
    Row(
        modifier = modifier
            .background(paletteColor30, RoundedCornerShape(24.dp))
    ) {
        // The weight makes the text take all the width the trailing element leaves, and the end
        // padding is 0 because the button or spacer supplies the right-hand gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = 0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = title,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black,
                    color = paletteColor18
                )
            }

            Text(
                text = message,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = paletteColor18
            )
        }
        // The spacer is used only when onClick is null. It keeps a 16dp margin on the right to
        // match the column's 16dp start padding.
        onClick?.let {
            IconButton(
                modifier = Modifier.padding(top = 10.dp, end = 10.dp),
                iconRes = R.drawable.ic_close_28,
                tint = localTextColorsPalette.current.primary,
                onClick = it
            )
        } ?: Spacer(modifier = Modifier.size(16.dp))
    }
}
