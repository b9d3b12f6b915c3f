/*
 * Draws one drawable with a smaller drawable overlapping its corner, both as plain images with no
 * spoken label.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * An icon with a small badge icon over its bottom-end corner (e.g. a shield with an attention mark).
 */
@Composable
fun CompoundIcon(
    modifier: Modifier = Modifier,
    @DrawableRes mainIcon: Int,
    @DrawableRes corner: Int,
) {
    // The box is 32 dp and the main image is 28 dp at the top start, so the 18 dp badge spans 14
    // to 32 dp on each axis: it covers part of the icon and reaches 4 dp past it.
    Box(modifier = modifier.size(32.dp)) {
        Image(painter = painterResource(mainIcon), contentDescription = null, modifier = Modifier.size(28.dp))
        // The badge comes after the main image, so it paints on top of it.
        Image(
            painter = painterResource(corner),
            contentDescription = null,
            modifier = Modifier.size(18.dp).align(Alignment.BottomEnd)
        )
    }
}
