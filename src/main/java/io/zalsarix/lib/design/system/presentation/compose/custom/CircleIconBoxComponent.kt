/*
 * Draws a drawable icon centred in a filled circle, and hands an optional click callback to
 * uncategorized. With no arguments it is 40dp, filled with paletteColor16, and the icon is
 * untinted.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.utils.uncategorized

@Composable
fun CircleIconBox(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    size: Dp = IconBoxSize,
    background: Color = paletteColor16,
    tint: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null
) {
    // uncategorized gets the caller's modifier, whether onClick is set, and a lambda that forwards
    // to onClick. size and background are applied to what it returns. RoundedCornerShape(50) means
    // 50% corners, which turns the square from size into a circle.
    Box(
        modifier = uncategorized(modifier, onClick != null, { onClick?.invoke() })
            .size(size)
            .background(
                color = background,
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Color.Unspecified as the tint leaves the drawable's own colours as they are.
        Icon(
            painterResource(id = iconRes),
            contentDescription = "",
            tint = tint,
        )
    }
}

/**
 * This is the default size for CircleIconBox. The BigIconField panels pass 48dp instead.
 */
internal val IconBoxSize = 40.dp
