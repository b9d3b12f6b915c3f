package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.casheron.R

/**
 * Decorative: a null contentDescription hides it from accessibility services. Tint defaults to
 * Color.Unspecified.
 */
@Composable
fun BigIcon(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    Icon(
        painter = painterResource(R.drawable.ill_profile_40),
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
