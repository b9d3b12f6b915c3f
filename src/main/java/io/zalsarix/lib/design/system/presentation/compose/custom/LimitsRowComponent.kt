/*
 * Shows amount limits as small label-over-value cells in a padded horizontal strip. LimitRow is
 * the shared cell, and LimitsRow places up to two cells taken from nullable Limit values on a
 * fixed palette colour. SendLimitsRow builds its two Limit values from the send minimum and
 * maximum string resources and the amount strings it is given.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.models.Limit
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

@Composable
fun LimitRow(limit: Limit, clickable: Boolean, onClick: () -> Unit) {
    // With clickable false, the plain Modifier adds no tap handling or ripple. The clip comes
    // first so the ripple stays inside the rounded corners, and the padding comes after the
    // clickable so the padded margin is part of the tap target.
    val clickableModifier = if (clickable) Modifier.clickable { onClick() } else Modifier
    // Merge tap handling with optional clickable modifier
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .then(clickableModifier)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Text(
                text = stringResource(limit.labelResId),
                color = localTextColorsPalette.current.secondary,
                modifier = Modifier,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            Text(
                text = limit.amount,
                color = localTextColorsPalette.current.primary,
                modifier = Modifier,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        },
    )
}

/**
 * Both cells share the one clickable flag, but each has its own callback, and both callbacks
 * default to no-ops.
 */
@Composable
fun LimitsRow(
    limit: Limit?,
    secondLimit: Limit?,
    modifier: Modifier,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
    clickable: Boolean = true,
) {
    Row(
        modifier =
        modifier
            .background(
                color = paletteColor6,
                shape = RectangleShape,
            ).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null limit is skipped rather than leaving a gap, so a lone secondLimit sits at the
        // start. With both null, the row still draws its background and padding.
        limit?.let { LimitRow(limit, clickable, onFirstClick) }
        secondLimit?.let { LimitRow(secondLimit, clickable, onSecondClick) }
    }
}

@Deprecated("")
@Composable
fun SendLimitsRow(
    minimumAmount: String,
    maximumAmount: String,
    onMinimumClick: () -> Unit,
    onMaximumClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Unlike LimitsRow, the background comes from the current custom colours palette, so it
    // follows the theme it is composed in.
    Row(
        modifier =
        modifier
            .background(
                color = localCustomColorsPalette.current.mainColor2,
                shape = RectangleShape,
            ).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both cells are always built and always tappable.
        LimitRow(Limit(R.string.wallet_inner_transfer_send_minimum, minimumAmount), true, onMinimumClick)
        LimitRow(Limit(R.string.wallet_inner_transfer_send_maximum, maximumAmount), true, onMaximumClick)
    }
}
