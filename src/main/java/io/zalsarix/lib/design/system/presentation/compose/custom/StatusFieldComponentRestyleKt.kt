/*
 * Draws rounded status pills in Compose: a sessions label with a caller-supplied icon slot, and a
 * status field that shows either a shimmering placeholder or a badge with status text. Both use
 * the shared 24dp corner shape and the diagonal brush from backgroundGradient, which is painted
 * after clipping so it fills only the rounded area. The status field derives an attention flag
 * from the model, animates its badge and text colors toward attention or default colors, and adds
 * a border only in that state. StatusFieldIconRestyle picks the badge content: an untinted icon, a
 * tinted icon or a capped counter.
 */
@file:JvmName("StatusFieldComponentRestyleKt")

package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valentinilk.shimmer.shimmer

import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderColor
import io.zalsarix.lib.design.system.presentation.theme.attentionTextColor
import io.zalsarix.lib.design.system.presentation.theme.attentionColor
import io.zalsarix.lib.design.system.presentation.theme.defaultBadgeColor
import io.zalsarix.lib.design.system.presentation.theme.defaultStatusTextColor
import io.zalsarix.lib.design.system.presentation.theme.iconFillColor

/**
 * Shared by clip, border and background so the outline, the fill and the click ripple all follow
 * the same curve.
 */
private val cornerShape = RoundedCornerShape(24.dp)

@Composable
fun ActiveSessionsLabel(
    onClick: () -> Unit,
    trailingIcon: @Composable (BoxScope.() -> Unit),
    modifier: Modifier = Modifier
) {
    val backgroundBrush = backgroundGradient()
    // Modifier order matters here: clip comes before background so the gradient is rounded, and
    // before clickable so the ripple stays inside the pill. Padding comes last, so the padded area
    // is still part of the tap target.
    Row(
        modifier = modifier.clip(cornerShape).background(backgroundBrush)
            .clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's slot content is centered in a fixed 28dp square placed before the text.
        Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center, content = trailingIcon)
        // Long translations wrap to at most two lines and then end with an ellipsis.
        Text(
            text = stringResource(com.casheron.R.string.more_main_sessions),
            color = localTextColorsPalette.current.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Companion.Normal,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun StatusFieldComponent(
    model: StatusViewModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundBrush = backgroundGradient()

    // Only a Status whose background state is ATTENTION sets this flag, so Shimmer always uses the
    // default colors.
    val isAttention =
        model is StatusViewModel.Status && model.backgroundState == BackgroundState.ATTENTION

    // animateColorAsState starts a new transition whenever the target changes, so switching from
    // default to attention fades the badge over 256 ms instead of jumping.
    val badgeColor by animateColorAsState(
        targetValue = if (isAttention) attentionColor else defaultBadgeColor,
        animationSpec = tween(256, easing = FastOutSlowInEasing),
        label = "StatusFieldRestyleBadgeColorAnimation"
    )

    val textColor by animateColorAsState(
        targetValue = if (isAttention) attentionTextColor else defaultStatusTextColor,
        animationSpec = tween(256, easing = FastOutSlowInEasing),
        label = "StatusFieldRestyleTextColorAnimation"
    )

    // The border is added before clip and padding, so it traces the outer edge of the pill rather
    // than the padded content.
    val basePillModifier = if (isAttention) {
        modifier.border(1.dp, attentionColor, cornerShape)
    } else {
        modifier
    }

    // Shimmer is applied after the gradient, so the whole pill shimmers, and it is added only for
    // the Shimmer model.
    val pillModifier = basePillModifier.clip(cornerShape).background(backgroundBrush)
        .let { if (model == StatusViewModel.Shimmer) it.shimmer() else it }
        .clickable(onClick = onClick).padding(16.dp)

    Row(
        modifier = pillModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In placeholder mode the badge uses the static placeholder color instead of the animated
        // badge color.
        Box(
            modifier = Modifier.size(28.dp).background(
                color = if (model == StatusViewModel.Shimmer) placeholderColor else badgeColor,
                shape = CircleShape
            ), contentAlignment = Alignment.Center
        ) {
            if (model is StatusViewModel.Status) {
                StatusFieldIconRestyle(model.icon)
            }
        }

        when (model) {
            StatusViewModel.Shimmer -> {
                // The outer width(56.dp) fixes the width, so the inner size(36.dp) can set only
                // the height, giving a 56 by 36 placeholder.
                Box(
                    modifier = Modifier.width(56.dp).size(36.dp).background(
                        color = placeholderColor, shape = RoundedCornerShape(4.dp)
                    )
                )
            }

            is StatusViewModel.Status -> {
                Text(
                    text = stringResource(model.textResId),
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Companion.Normal
                )
            }
        }
    }
}

@Composable
private fun StatusFieldIconRestyle(model: StatusFieldIconModel) {
    when (model) {
        is StatusFieldIconModel.Icon -> Icon(
            painter = painterResource(model.iconResId),
            contentDescription = null,
            tint = Color.Companion.Unspecified
        )

        is StatusFieldIconModel.IconFill -> Icon(
            painter = painterResource(model.iconResId),
            contentDescription = null,
            tint = iconFillColor
        )

        is StatusFieldIconModel.Counter -> {
            // Counts below ten are shown as they are, so 3 gives "3" and -1 gives "-1". Any count
            // of ten or more, such as 12, collapses to "9+" so it fits the 28dp badge.
            val count = if (model.count < 10) {
                model.count.toString()
            } else {
                "9+"
            }

            Text(
                text = count, color = iconFillColor, fontSize = 10.sp, fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Reads only composition locals, so it is marked ReadOnlyComposable. Up to 3.02% of the gradient
 * line the color is solid primaryWhite, from 30.62% onward it is its 50% alpha variant, and the
 * infinite end offset stretches the gradient diagonally from the top-left corner across the whole
 * shape.
 */
@ReadOnlyComposable
@Composable
fun backgroundGradient(): Brush = Brush.linearGradient(
    colorStops = arrayOf(
        0.0302f to localCustomColorsPalette.current.primaryWhite,
        0.3062f to localCustomColorsPalette.current.primaryWhiteAlpha50
    ), start = Offset.Companion.Zero, end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
)
