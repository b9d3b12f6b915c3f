/*
 * Wraps the Material 3 Slider with design-system colors and a thumb of configurable size. The
 * default colors are built from the theme palette at composition, with every tick color set to
 * paletteColor2. One colors object and one enabled flag are passed to the slider, its custom thumb
 * and its custom track, so all three stay consistent in the enabled and disabled states. Callers
 * must opt in to ExperimentalMaterial3Api.
 */
@file:JvmName("SliderComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor2
import kotlin.ranges.ClosedFloatingPointRange

/**
 * valueRange and enabled have no defaults and must always be supplied. The thumb defaults to 24 by
 * 24 dp.
 */
@ExperimentalMaterial3Api
@Composable
fun SliderComponent(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean,
    thumbSize: DpSize = DpSize(24.dp, 24.dp),
    colors: SliderColors = localCustomColorsPalette.current.run {
        // This default is evaluated during composition, so the colors follow whichever theme
        // palette is current.
        SliderColors(
            thumbColor = activeThumb,
            activeTrackColor = activeTrack,
            activeTickColor = paletteColor2,
            inactiveTrackColor = inactiveTrack,
            inactiveTickColor = paletteColor2,
            disabledThumbColor = buttonDisabledContent,
            disabledActiveTrackColor = buttonDisabledBackground,
            disabledActiveTickColor = paletteColor2,
            disabledInactiveTrackColor = buttonDisabledBackground,
            disabledInactiveTickColor = paletteColor2,
        )
    },
) {
    // The thumb remembers its own interaction source. The track lambda receives the slider state,
    // which it needs to draw the active portion up to the current value.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        colors = colors,
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = remember { MutableInteractionSource() },
                colors = colors,
                enabled = enabled,
                thumbSize = thumbSize
            )
        },
        track = { SliderDefaults.Track(sliderState = it, colors = colors, enabled = enabled) }
    )
}
