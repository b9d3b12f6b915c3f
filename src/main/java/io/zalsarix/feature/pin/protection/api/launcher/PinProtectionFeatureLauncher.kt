package io.zalsarix.feature.pin.protection.api.launcher

import android.content.Context
import android.content.Intent

/**
 * Gives the intent of the PIN setup screen; the caller starts it.
 */
interface PinProtectionFeatureLauncher {
    fun createIntent(context: Context): Intent
}
