package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.painterResource

/** The cross that clears a text field. */
@Composable
fun ClearIcon(modifier: Modifier?, color: Color) {
    Icon(painterResource(R.drawable.ic_cross_20), contentDescription = null, modifier ?: Modifier, color)
}

/** The arrows that swap the input direction of an amount field. */
@Composable
fun SwapIcon(modifier: Modifier?, color: Color) {
    Icon(painterResource(R.drawable.ic_swap_24), contentDescription = null, modifier ?: Modifier, color)
}
