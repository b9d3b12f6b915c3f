/*
 * Compose building blocks for the design system's buttons and their colour schemes. ActionButtons
 * lays out a strip of clickable icon-and-label columns. ColoredButton switches between caller
 * content and the ButtonProgressContent dots without changing size. LabeledButton,
 * IconLabeledButton, PainterIconButton and RoundIconButton draw text and icon buttons. The colour
 * factories at the end build ButtonColorScheme values from theme colour constants or from the
 * custom palette composition locals. The buttons read container, text, disabled and ripple colours
 * from that scheme.
 */
@file:JvmName("ButtonComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.models.Action
import io.zalsarix.lib.design.system.models.ButtonColorScheme
import io.zalsarix.lib.design.system.presentation.theme.ActionBackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.ButtonContainerColor
import io.zalsarix.lib.design.system.presentation.theme.ButtonDisabledContainerColor
import io.zalsarix.lib.design.system.presentation.theme.ButtonDisabledTextColor
import io.zalsarix.lib.design.system.presentation.theme.ButtonTextColor
import io.zalsarix.lib.design.system.presentation.theme.DefaultRippleAlpha
import io.zalsarix.lib.design.system.presentation.theme.GhostButtonTextColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.PrimaryButtonTextColor
import io.zalsarix.lib.design.system.presentation.theme.ProgressDotActiveColor
import io.zalsarix.lib.design.system.presentation.theme.ProgressDotInactiveColor
import io.zalsarix.lib.design.system.presentation.withAutotestId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Draws one rounded row on ActionBackgroundColor with one clickable column per action. onAction
 * receives the tapped Action.
 */
@Composable
fun ActionButtons(
    actions: ImmutableList<Action>,
    modifier: Modifier = Modifier,
    onAction: (Action) -> Unit = {},
) {
    // Labels are resolved here during composition so their lengths can be compared before any
    // column is built.
    val actionLabels = actions.map { action ->
        stringResource(action.textId)
    }
    // Picks the label with the most characters; for "Pay" and "Send" this gives "Send".
    // sortedByDescending is stable, so among equal lengths the first action's label wins. The
    // result is null only when actions is empty.
    val longestLabel = actionLabels.sortedByDescending { it.length }.firstOrNull()
    Row(
        modifier = modifier
            .background(
                color = ActionBackgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each column gets its own autotest id and click target. The click area covers the
        // padding, so the whole column including the 12 dp bottom inset reacts to taps.
        actions.forEach { action ->

            Column(
                modifier = Modifier
                    .withAutotestId(action.autotestId)
                    .clickable { onAction(action) }
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(action.drawableResId),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                // A Box sizes itself to its largest child and stacks the children. The visible
                // Text is therefore centred over whatever width the two placeholders occupy.
                Box(
                    modifier = Modifier.padding(top = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Placeholders reserve the width of the widest label
                    PlaceholderText(
                        stringResource(com.casheron.R.string.template_button_width),
                        null,
                        12.sp,
                        FontWeight.Normal,
                    )
                    // The empty-string fallback only satisfies the type. When longestLabel is null
                    // the list is empty and this loop body never runs.
                    PlaceholderText(
                        longestLabel ?: "",
                        null,
                        12.sp,
                        FontWeight.Normal,
                    )
                    Text(
                        text = stringResource(action.textId),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }

        }
    }
}

/**
 * A button with customizable colors using [ButtonColorScheme].
 * Does not interfere with the theme, allowing for distinct color customization.
 *
 * @param onClick The lambda to execute on button click.
 * @param modifier Modifier to apply to the button layout.
 * @param colors Color scheme for the button, defined by [ButtonColorScheme].
 * @param enabled Boolean indicating if the button is enabled or disabled.
 * @param loading Boolean indicating if the button is in loading state.
 * @param elevation Minimum height of the button.
 * @param content The composable content to display inside the button.
 */
@Composable
fun ColoredButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColorScheme = disabledButtonColors(),
    enabled: Boolean = true,
    loading: Boolean = false,
    elevation: Dp = 60.dp,
    content: @Composable RowScope.() -> Unit
) {
    // Only enabled picks the container colour, so a loading button keeps its enabled colour.
    val buttonColor = if (enabled) {
        colors.containerColor
    } else {
        colors.disabledContainerColor
    }

    // elevation is passed as the minimum height here. With the 60 dp default the button is at
    // least 60 dp tall and at least ButtonDefaults.MinWidth wide. Clicks are blocked both when
    // disabled and while loading.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = elevation)
            .background(
                color = buttonColor,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                enabled = enabled && !loading,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // SubcomposeLayout lets the content be measured first and the progress dots be measured
        // afterwards against the same constraints, inside a single layout pass.
        SubcomposeLayout { constraints ->
            val contentPlaceables = subcompose("content") {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }.map { it.measure(constraints) }
            // The caller's content is composed and measured even while loading, so the button's
            // size always comes from it. With no placeables, width and height fall back to 0.
            val width = contentPlaceables.maxOfOrNull { it.width } ?: 0
            val height = contentPlaceables.maxOfOrNull { it.height } ?: 0
            // While loading, the progress dots replace the content but keep its size
            val placeables = if (loading) {
                // The dots are composed only while loading. When loading turns false the
                // "progress" slot is not requested, and the dots leave composition, which stops
                // their animation.
                subcompose("progress") { ButtonProgressContent() }.map { it.measure(constraints) }
            } else {
                contentPlaceables
            }
            // The layout keeps the content's measured size in both states, so switching to the
            // loading state does not resize the button.
            layout(width, height) {
                // Each placeable is centred by halving the spare space. For example, a 100 px wide
                // dots row in a 120 px wide box is placed at x = 10. A child larger than the box
                // gets a negative offset and overflows evenly on both sides.
                placeables.forEach { it.place((width - it.width) / 2, (height - it.height) / 2) }
            }
        }
    }
}

/**
 * Displays a loading indicator with three animated dots inside the button.
 */
@Composable
fun ButtonProgressContent() {
    // Both the number of dots drawn and the upper bound of the animated index come from this
    // value.
    val dotsCount = 3
    val animationDuration = 486L
    // The active dot index is kept in remembered state, so it survives recomposition and every
    // write redraws the Row below.
    val counter = remember { mutableIntStateOf(0) }

    // Keyed on Unit, the effect starts once when this composable enters composition. It is
    // cancelled when it leaves, and that cancellation is the only thing that ends the endless
    // loop.
    LaunchedEffect(Unit) {
        flow {
            var i = 0
            // backAnimation records the direction of travel: false means moving toward the last
            // dot, true means moving back toward the first.
            var backAnimation = false
            // The first value is emitted before any delay, so dot 0 is active immediately.
            emit(i)
            // The index bounces between the ends. With three dots the emitted sequence is 0, 1, 2,
            // 1, 0, 1, 2, …, one step every 486 ms.
            while (true) {
                delay(animationDuration)
                if (backAnimation) {
                    if (i > 0) {
                        i--
                    } else {
                        // The same flip happens at index 0: the index steps forward at once and
                        // the direction resets to forward.
                        i++
                        backAnimation = false
                    }
                } else {
                    if (i < dotsCount - 1)
                        i++
                    else {
                        // On reaching the last index the direction flips and the index steps back
                        // in the same tick, so the end dot is never active for two ticks in a row.
                        i--
                        backAnimation = true
                    }
                }
                emit(i)
            }
        }.collect {
            // Collection runs in the effect's coroutine, so each emitted index is written to state
            // after its delay.
            counter.value = it
        }

    }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Exactly one dot matches counter at any time, because the index always stays within 0
        // until dotsCount - 1.
        repeat(dotsCount) { index ->
            ProgressDot(active = counter.value == index)
        }
    }
}


/**
 * Button with text label
 */
@Composable
fun LabeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColorScheme,
    painter: Painter?,
    iconTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    elevation: Dp = 16.dp,
    borderWidth: Dp = 20.dp,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = FontWeight.Normal,
    iconSize: Dp = 24.dp
) {
    // Remembered with enabled as the only key, so this value is recomputed only when enabled
    // changes.
    val iconColor = remember(enabled) { if (enabled) iconTint else colors.disabledTextColor }
    val textColor = remember(enabled) { if (enabled) colors.textColor else colors.disabledTextColor }
    // An unspecified rippleColor yields null, which makes the provider below keep the ripple
    // configuration already in scope. Remembering keyed on colors rebuilds the configuration only
    // when the scheme changes.
    val rippleConfiguration = remember(colors) {
        if (colors.rippleColor.isSpecified) {
            RippleConfiguration(colors.rippleColor, DefaultRippleAlpha)
        } else {
            null
        }
    }
    // The ripple override applies only to the clickable inside this provider, not to the caller's
    // surroundings.
    CompositionLocalProvider(
        LocalRippleConfiguration provides (rippleConfiguration ?: LocalRippleConfiguration.current)
    ) {
        val buttonColor = colors.containerColor
        // The caller's modifier comes first, so its size and padding apply outside the clip,
        // background and click area. Clipping before the background keeps the ripple within the 16
        // dp corners.
        Box(
            modifier = Modifier
                .then(modifier)
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = buttonColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null painter means text only, with no space reserved for an icon.
                painter?.let {
                    Icon(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = iconColor
                    )
                }
                Text(
                    text = text,
                    color =
                        if (enabled) textColor else colors.disabledTextColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight
                )
            }
        }
    }
}

/**
 * Adapter over LabeledButton that accepts a drawable resource id. A null iconRes produces a null
 * painter, which gives a text-only button. All other arguments are forwarded unchanged.
 */
@Composable
fun IconLabeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColorScheme = disabledButtonColors(),
    iconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    elevation: Dp = 16.dp,
    borderWidth: Dp = 20.dp,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = FontWeight.Normal,
    iconSize: Dp = 24.dp
) {
    val painter = iconRes?.let { painterResource(id = it) }
    LabeledButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        painter = painter,
        iconTint = iconTint,
        enabled = enabled,
        elevation = elevation,
        borderWidth = borderWidth,
        fontSize = fontSize,
        fontWeight = fontWeight,
        iconSize = iconSize
    )
}

/**
 * Displays an individual dot that animates size when activated.
 *
 * @param active Boolean indicating whether the dot is active (larger) or inactive (smaller).
 */
@Composable
fun ProgressDot(active: Boolean) {
    // An active dot grows from 12 dp to 16 dp.
    val targetSize = if (active) 16.dp else 12.dp
    // The 300 ms tween is shorter than the 486 ms step in ButtonProgressContent, so each grow or
    // shrink finishes before the next index change.
    val animatedSize by animateDpAsState(
        targetValue = targetSize,
        animationSpec = tween(durationMillis = 300),
        label = "dotSizeAnimation"
    )

    val color = if (active) {
        ProgressDotActiveColor
    } else {
        ProgressDotInactiveColor
    }

    // The fixed 28 dp box keeps every dot slot the same size, so the row does not shift while a
    // dot animates between 12 dp and 16 dp.
    Box(
        modifier = Modifier
            .size(28.dp),
        contentAlignment = Alignment.Center
    ) {
        Spacer(
            modifier = Modifier
                .background(color = color, shape = CircleShape)
                .size(animatedSize)
        )
    }
}

/**
 * A reusable IconButton composable that accepts a Painter for the icon.
 *
 * @param tint The container color of the button.
 * @param painter The Painter resource for the icon.
 * @param onClick The lambda to execute when the button is clicked.
 * @param modifier Optional modifier for the IconButton.
 * @param enabled Optional boolean to enable or disable the button. Default is true.
 * @param contentColor Optional color for the icon's content. Default is Color.White.
 */
@Composable
fun PainterIconButton(
    tint: Color,
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = Color.White
) {
    // tint is used as the container colour, not as the icon colour. contentColor tints the icon
    // directly, and the disabled container colour comes from the custom palette.
    val colorsPalette = IconButtonDefaults.iconButtonColors(
        containerColor = tint,
        disabledContainerColor = localCustomColorsPalette.current.buttonDisabledBackground
    )
    // The 28 dp size is appended after the caller's modifier, and the shape is circular.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(
            28.dp
        ),
        enabled = enabled,
        colors = colorsPalette,
        shape = CircleShape
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = contentColor
        )
    }
}

@Composable
fun RoundIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // Content colours are left unspecified in IconButtonColors because the Icon below chooses its
    // own tint from enabled.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = IconButtonColors(
            containerColor = ActionBackgroundColor,
            contentColor = Color.Unspecified,
            disabledContainerColor = localCustomColorsPalette.current.buttonDisabledBackground,
            disabledContentColor = Color.Unspecified
        )
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            tint = if (enabled) Color.White else localCustomColorsPalette.current.buttonDisabledContent
        )
    }
}

/**
 * Plain factory that needs no composition. The disabled and ripple colours default to
 * Color.Unspecified, and an unspecified ripple makes LabeledButton fall back to the ripple
 * configuration already in scope.
 */
fun createButtonColorScheme(
    containerColor: Color,
    textColor: Color,
    disabledContainerColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    rippleColor: Color = Color.Unspecified
): ButtonColorScheme {
    return ButtonColorScheme(
        containerColor = containerColor,
        textColor = textColor,
        disabledContainerColor = disabledContainerColor,
        disabledTextColor = disabledTextColor,
        rippleColor = rippleColor,
    )
}

@Composable
fun primaryButtonColors(): ButtonColorScheme{
    val colors =localCustomColorsPalette.current
    return ButtonColorScheme(
        containerColor = colors.mainColor2,
        textColor = PrimaryButtonTextColor,
        disabledContainerColor = colors.buttonDisabledBackground,
        disabledTextColor =  colors.buttonDisabledContent,
        rippleColor = Color(0xFF494949),
    )
}

/**
 * The container is transparent, so only the text shows until the button is disabled. The ripple is
 * left unspecified, so LabeledButton keeps the surrounding ripple.
 */
@Composable
fun ghostButtonColors(): ButtonColorScheme {
    return createButtonColorScheme(
        containerColor = Color.Transparent,
        textColor = GhostButtonTextColor,
        disabledContainerColor = localCustomColorsPalette.current.buttonDisabledBackground,
        disabledTextColor = localCustomColorsPalette.current.buttonDisabledContent,
    )
}

/**
 * Reads both the custom colour palette and the text colour palette. The text colour is the text
 * palette's primary, with a white ripple.
 */
@Composable
fun textButtonColors(): ButtonColorScheme{
    val colors =localCustomColorsPalette.current
    val textColors =localTextColorsPalette.current
    return ButtonColorScheme(
        containerColor = colors.buttonSecondaryBackground,
        textColor = textColors.primary,
        disabledContainerColor = colors.buttonDisabledBackground,
        disabledTextColor =  colors.buttonDisabledContent,
        rippleColor = Color.White,
    )
}

/**
 * Despite its name, this fills both enabled and disabled colours, all taken from fixed theme
 * constants rather than palette locals. ColoredButton and IconLabeledButton use it as their
 * default scheme.
 */
@Composable
fun disabledButtonColors(): ButtonColorScheme {
    return ButtonColorScheme(
        containerColor = ButtonContainerColor,
        textColor = ButtonTextColor,
        disabledContainerColor = ButtonDisabledContainerColor,
        disabledTextColor = ButtonDisabledTextColor,
        rippleColor = Color.White,
    )
}

/**
 * Colours come from the custom palette's text-button entries. The ripple stays unspecified, so
 * LabeledButton keeps the surrounding ripple.
 */
@Composable
fun neutralButtonColors(): ButtonColorScheme {
    return createButtonColorScheme(
        containerColor = localCustomColorsPalette.current.textButtonEnabledBackground,
        textColor = localCustomColorsPalette.current.textButtonEnabledText,
        disabledContainerColor = localCustomColorsPalette.current.buttonDisabledBackground,
        disabledTextColor = localCustomColorsPalette.current.buttonDisabledContent,
    )
}
