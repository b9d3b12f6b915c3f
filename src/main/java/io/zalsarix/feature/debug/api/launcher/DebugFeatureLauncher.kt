/*
 * Contract for opening the debug feature as an activity or inline composable.
 */
package io.zalsarix.feature.debug.api.launcher

import android.content.Context

import androidx.compose.runtime.Composable

interface DebugFeatureLauncher {

    fun launch(context: Context)

    @Composable
    fun showDebugScreen(onFinish: () -> Unit)

}
