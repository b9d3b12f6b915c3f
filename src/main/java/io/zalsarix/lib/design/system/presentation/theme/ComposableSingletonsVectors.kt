/*
 * Keeps one composable lambda that draws the ill_share drawable as a 64 dp white icon. The white
 * tint replaces the drawable's own colors, and the null contentDescription marks it as decorative.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.casheron.R

@JvmField
val vectorsContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ill_share),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.size(64.dp),
    )
}
