/*
 * Wraps the Material 3 Switch with a fixed color set. The checked state uses palette constants,
 * while the unchecked and disabled states use colors read from the theme palette at composition.
 * Every icon color is paletteColor2, and in each state the border color equals the track color, so
 * no separate outline shows.
 */
@file:JvmName("SwitchComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.theme.paletteColor2

/**
 * onCheckedChange is passed unchanged to Switch. A null value leaves toggling to the caller.
 */
@Composable
fun SwitchComponent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = localCustomColorsPalette.current

    // Disabled checked and disabled unchecked use identical colors. In a disabled switch, only the
    // thumb position shows whether it is checked.
    Switch(
        checked = checked, onCheckedChange = onCheckedChange, modifier = modifier,
        enabled = enabled, colors = SwitchColors(
            checkedThumbColor = paletteColor11,
            checkedTrackColor = paletteColor16,
            checkedBorderColor = paletteColor16,
            checkedIconColor = paletteColor2,
            uncheckedThumbColor = colors.inactiveThumb,
            uncheckedTrackColor = colors.inactiveTrack,
            uncheckedBorderColor = colors.inactiveTrack,
            uncheckedIconColor = paletteColor2,
            disabledCheckedThumbColor = colors.buttonDisabledContent,
            disabledCheckedTrackColor = colors.buttonDisabledBackground,
            disabledCheckedBorderColor = colors.buttonDisabledBackground,
            disabledCheckedIconColor = paletteColor2,
            disabledUncheckedThumbColor = colors.buttonDisabledContent,
            disabledUncheckedTrackColor = colors.buttonDisabledBackground,
            disabledUncheckedBorderColor = colors.buttonDisabledBackground,
            disabledUncheckedIconColor = paletteColor2,
        )
    )
}
