/*
 * Draws the copy drawable as a decorative icon in its own colours, because a Color.Unspecified
 * tint makes Icon skip tinting.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.painterResource

@Composable
fun IconCopy(modifier: Modifier = Modifier) {
    Icon(
        painterResource(R.drawable.ic_copy_28),
        contentDescription = null,
        modifier,
        Color.Unspecified
    )
}
