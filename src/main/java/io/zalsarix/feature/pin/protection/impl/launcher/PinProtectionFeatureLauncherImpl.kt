/*
 * Builds the explicit intent that opens PinSetupActivity.
 */
package io.zalsarix.feature.pin.protection.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.pin.protection.api.launcher.PinProtectionFeatureLauncher
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupActivity

class PinProtectionFeatureLauncherImpl : PinProtectionFeatureLauncher {

    /**
     * Each call returns a new intent with no flags or extras; the caller adds any it needs.
     */
    override fun createIntent(context: Context): Intent = Intent(context, PinSetupActivity::class.java)
}
