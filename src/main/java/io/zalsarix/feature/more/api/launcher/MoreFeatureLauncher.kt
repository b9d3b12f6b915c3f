/*
 * Defines a launcher that renders the More feature as a composable.
 */
package io.zalsarix.feature.more.api.launcher

import androidx.compose.runtime.Composable

interface MoreFeatureLauncher{

    @Composable
    fun Content()

}
