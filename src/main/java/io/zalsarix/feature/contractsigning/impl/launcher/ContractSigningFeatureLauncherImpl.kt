/*
 * Builds the Intent that opens the contract signing screen and exposes it only through the public
 * launcher interface.
 */
package io.zalsarix.feature.contractsigning.impl.launcher

import android.content.Context
import android.content.Intent

import io.zalsarix.feature.contractsigning.api.launcher.ContractSigningFeatureLauncher
import io.zalsarix.feature.contractsigning.impl.presentation.signing.ContractSigningActivity

internal class ContractSigningFeatureLauncherImpl : ContractSigningFeatureLauncher {
    /**
     * The Intent carries no extras, so the screen starts from its default model.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, ContractSigningActivity::class.java)
}
