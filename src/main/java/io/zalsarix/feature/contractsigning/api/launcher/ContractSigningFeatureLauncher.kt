package io.zalsarix.feature.contractsigning.api.launcher

import android.content.Context
import android.content.Intent

/**
 * Launcher interface for the Contract Signing feature.
 *
 * Provides a method to construct an [Intent] to start the contract signing screen or flow.
 */
interface ContractSigningFeatureLauncher {

    /**
     * Creates an [Intent] to launch the contract signing interface.
     *
     * @param context The [Context] used to create the intent.
     * @return An intent that opens the contract signing UI.
     */
    fun createIntent(context: Context): Intent
}
