/*
 * Implements the launcher contract by rendering InvestmentsScreen directly from Content; it holds
 * no state, so each composition simply emits that screen.
 */
package io.zalsarix.feature.investments.impl.launcher

import androidx.compose.runtime.Composable
import io.zalsarix.feature.investments.api.launcher.InvestmentsFeatureLauncher
import io.zalsarix.feature.investments.impl.presentation.composable.InvestmentsScreen

class InvestmentsFeatureLauncherImpl : InvestmentsFeatureLauncher {
    @Composable
    override fun Content() {
        InvestmentsScreen()
    }
}
