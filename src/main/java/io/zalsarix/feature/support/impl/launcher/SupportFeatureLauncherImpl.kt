package io.zalsarix.feature.support.impl.launcher

import io.zalsarix.feature.support.api.launcher.SupportFeatureLauncher
import io.intercom.android.sdk.Intercom

/**
 * Opens the Intercom messenger for the user logged in through SupportInteractor.
 */
class SupportFeatureLauncherImpl : SupportFeatureLauncher {
    override fun launch() {
        Intercom.client().present()
    }
}
