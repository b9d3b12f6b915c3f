package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The main call-to-action button of a screen or sheet: a labelled button that runs [onClick].
 */
@Composable
fun ButtonComponent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    IconLabeledButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
}
