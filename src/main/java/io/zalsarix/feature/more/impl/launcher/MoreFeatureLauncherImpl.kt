/*
 * Implements MoreFeatureLauncher by showing CleanMoreScreen as its content.
 */
package io.zalsarix.feature.more.impl.launcher

import androidx.compose.runtime.Composable
import io.zalsarix.feature.more.api.launcher.MoreFeatureLauncher
import io.zalsarix.feature.more.impl.presentation.main.support.CleanMoreScreen

class MoreFeatureLauncherImpl : MoreFeatureLauncher {
    @Composable
    override fun Content() {
        // No arguments are passed, so the launcher supplies no state to the screen.
        CleanMoreScreen()
    }
}
