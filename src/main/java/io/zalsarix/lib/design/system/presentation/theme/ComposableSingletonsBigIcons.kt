/*
 * Keeps one composable lambda that draws BigIcon with its defaults.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Composable

@JvmField
val bigIconsContent: @Composable () -> Unit = {
    BigIcon()
}
