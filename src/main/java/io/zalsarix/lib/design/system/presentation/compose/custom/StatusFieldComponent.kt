/*
 * Draws tappable status tiles in a fixed 144dp rounded card, with a 36dp icon slot at the top and
 * a three-line text area below it. StatusView takes its look from a StatusViewModel. For a Status
 * with ATTENTION state it animates the background toward a negative color, and for Shimmer it
 * shows placeholder shapes under a shimmer effect. StatusFieldIcon draws the icon slot from a
 * StatusFieldIconModel. StatusFieldCard repeats the same layout with an icon and title supplied by
 * the caller. All colors are read from composition-local palettes, so the tiles follow whatever
 * palette the surrounding theme provides.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valentinilk.shimmer.shimmer
import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13

/**
 * Fills the whole of its parent, which in StatusView is the 36dp slot. Counter and Icon draw on a
 * filled circle, while IconFill draws the painter alone with no background. No variant sets a
 * content description.
 */
@Composable
fun StatusFieldIcon(model: StatusFieldIconModel) {
    when (model) {
        is StatusFieldIconModel.Counter -> {
            // A count of exactly zero uses main color 3, and any other count, negative ones
            // included, uses paletteColor13.
            val myColor = when {
                model.count == 0 -> localCustomColorsPalette.current.zalsarixMainColor3
                else -> paletteColor13
            }
            // Counts below 10 show as digits, so 7 shows "7", and 10 or more collapses to "9+" so
            // it fits the circle. Negative values also pass this test, so -2 prints as "-2".
            val sourceText = when {
                model.count < 10 -> model.count.toString()
                else -> "9+"
            }
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(color = myColor, shape = CircleShape)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = sourceText,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 3,
                )
            }
        }

        is StatusFieldIconModel.Icon ->
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(color = localCustomColorsPalette.current.zalsarixMainColor3, shape = CircleShape)
            ) {
                // An unspecified tint keeps the drawable's own colors instead of recoloring it
                // with the content color.
                Icon(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(model.iconResId), contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        is StatusFieldIconModel.IconFill ->
            Icon(
                painter = painterResource(model.iconResId), contentDescription = null,
                tint = Color.Unspecified
            )
    }

}

/**
 * Renders one status tile and calls onClick on a tap in both the Shimmer and Status states. Any
 * size or placement comes from the caller's modifier, which is applied first.
 */
@Composable
fun StatusView(
    model: StatusViewModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Only a Status with backgroundState ATTENTION counts here, and Shimmer never does.
    val hasNegotiationPending =
        model is StatusViewModel.Status && model.backgroundState == BackgroundState.ATTENTION;
    val colorFinal = when {
        hasNegotiationPending -> localCustomColorsPalette.current.statusViewNegative
        else -> localCustomColorsPalette.current.zalsarixMainColor2
    }
    // A change in the target color fades over 256ms instead of jumping, so switching into or out
    // of ATTENTION is animated.
    val animatedColor by animateColorAsState(
        targetValue = colorFinal,
        animationSpec = tween(
            durationMillis = 256,
            easing = FastOutSlowInEasing
        ),
        label = "StatusViewBackgroundColorAnimation"
    )
    // The background is painted before the clip, and the clip comes before shimmer and clickable,
    // so the shimmer and the ripple stay inside the rounded corners. Padding comes last, so the
    // whole card, padding included, takes taps.
    val buttonModifier = modifier
        .height(144.dp)
        .background(
            color = animatedColor, shape = RoundedCornerShape(16.dp)
        )
        .clip(shape = RoundedCornerShape(16.dp))

        .then(
            when (model) {
                is StatusViewModel.Shimmer -> {
                    // The shimmer is applied to the whole card, so it sweeps across both
                    // placeholder shapes below.
                    Modifier
                        .shimmer()

                }

                else -> Modifier
            }
        )

        .clickable(onClick = onClick)
        .padding(16.dp)

    Column(
        modifier = buttonModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        Box(modifier = Modifier.size(36.dp)) {
            when (model) {
                // A plain circle in main color 3 stands in for the icon while loading.
                StatusViewModel.Shimmer ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize(1f)
                            .background(
                                color = localCustomColorsPalette.current.zalsarixMainColor3,
                                shape = CircleShape
                            )
                            .clip(shape = CircleShape)
                    )
                is StatusViewModel.Status ->
                    StatusFieldIcon(model.icon)
            }
        }
        // BottomStart alignment stacks the real text on the three-line spacer, so short text sits
        // at the bottom of a fixed-height area and every tile keeps the same layout.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
        ) {
            // Empty text that reserves the height of three lines
            Text(
                text = "",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = localTextColorsPalette.current.primary,
                maxLines = 3,
                minLines = 3
            )
            when (model) {
                is StatusViewModel.Shimmer -> {

                    // A full-width bar at least two lines tall imitates the label while loading.
                    Text(
                        text = "",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = localTextColorsPalette.current.primary,
                        minLines = 2,
                        modifier = Modifier.fillMaxWidth()
                            .background(
                                color = localCustomColorsPalette.current.zalsarixMainColor3,
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                }
                is StatusViewModel.Status -> {
                    // The label is capped at three lines to match the reserved spacer height, so
                    // longer text cannot grow the card.
                    Text(
                        text = stringResource(model.textResId),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = localTextColorsPalette.current.primary,
                        maxLines = 3
                    )
                }

            }


        }

    }


}

/**
 * Uses the same tile layout as StatusView but without animation or shimmer. The icon slot is
 * filled by the caller's content and the label is plain title text.
 */
@Composable
fun StatusFieldCard(
    title: String,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // Same modifier order as StatusView, with a fixed main color 2 background, clip, click, then
    // inner padding.
    val buttonModifier = modifier
        .height(144.dp)
        .background(
            color = localCustomColorsPalette.current.zalsarixMainColor2, shape = RoundedCornerShape(16.dp)
        )
        .clip(shape = RoundedCornerShape(16.dp))
        .clickable(onClick = onClick)
        .padding(16.dp)

    Column(
        modifier = buttonModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content runs in a BoxScope, so the caller can align or fill inside the 36dp square.
        Box(modifier = Modifier.size(36.dp), content = content)
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
        ) {
            // Empty text that reserves the height of three lines
            Text(
                text = "",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = localTextColorsPalette.current.primary,
                maxLines = 3,
                minLines = 3
            )
            // Drawn over the three-line spacer and limited to three lines, like the StatusView
            // label.
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = localTextColorsPalette.current.primary,
                maxLines = 3
            )
        }

    }


}
