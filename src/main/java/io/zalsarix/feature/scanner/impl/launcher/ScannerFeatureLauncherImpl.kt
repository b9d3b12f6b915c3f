/*
 * Builds an explicit intent for ScannerActivity and leaves starting it, or starting it for a
 * result, to the caller.
 */
package io.zalsarix.feature.scanner.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.scanner.api.launcher.ScannerFeatureLauncher
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity

class ScannerFeatureLauncherImpl : ScannerFeatureLauncher {
    override fun createIntent(context: Context): Intent =
        Intent(context, ScannerActivity::class.java)
}
