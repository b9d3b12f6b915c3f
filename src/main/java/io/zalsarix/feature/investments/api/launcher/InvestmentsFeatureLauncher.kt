/*
 * Contract for emitting the investments feature's UI from a composable Content call.
 */
package io.zalsarix.feature.investments.api.launcher

import androidx.compose.runtime.Composable

interface InvestmentsFeatureLauncher {
    @Composable
    fun Content()
}
