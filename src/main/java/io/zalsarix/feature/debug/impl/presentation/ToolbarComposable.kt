package io.zalsarix.feature.debug.impl.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.zalsarix.lib.design.system.presentation.compose.toolbar

/**
 * Top bar of the debug screen: the navigation action and its text on the left, one button on the
 * right. Built on the design system's toolbar.
 */
@Composable
fun ToolbarComposable(
    navigationAction: @Composable () -> Unit,
    navigationText: String,
    rightButton: @Composable () -> Unit,
) {
    toolbar(
        title = { Text(text = navigationText) },
        navigationIcon = navigationAction,
        actions = { rightButton() },
    )
}
