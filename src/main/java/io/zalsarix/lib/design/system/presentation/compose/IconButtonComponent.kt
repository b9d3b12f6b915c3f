/*
 * Wraps the Material 3 icon button so that callers pass a drawable resource id and a tint instead
 * of building the icon content themselves.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.zalsarix.lib.design.system.presentation.painterResource

/** An icon button showing a drawable resource in the given tint. */
@Composable
fun IconButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true,
) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The null content description gives the icon no spoken label, and Color.Unspecified
        // applies no tint, so the drawable keeps its own colours.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = tint)
    }
}
