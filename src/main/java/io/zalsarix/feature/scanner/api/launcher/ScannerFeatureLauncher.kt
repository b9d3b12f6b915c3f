package io.zalsarix.feature.scanner.api.launcher

import android.content.Context
import android.content.Intent

/**
 * Creates an [Intent] to launch the scanner feature.
 */
interface ScannerFeatureLauncher {
    fun createIntent(context: Context): Intent

    /**
     * An empty companion lets other modules declare extensions on
     * ScannerFeatureLauncher.Companion.
     */
    companion object
}
