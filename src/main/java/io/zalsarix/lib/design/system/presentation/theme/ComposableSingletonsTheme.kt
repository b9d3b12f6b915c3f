/*
 * Keeps one composable lambda that draws TopStatusOwnedBar without arguments.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable

@JvmField
val themeContent: @Composable () -> Unit = {
    TopStatusOwnedBar()
}
