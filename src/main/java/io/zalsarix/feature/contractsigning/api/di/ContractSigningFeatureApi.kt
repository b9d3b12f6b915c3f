package io.zalsarix.feature.contractsigning.api.di

import io.zalsarix.feature.contractsigning.api.launcher.ContractSigningFeatureLauncher

/**
 * Public API for the contract signing feature.
 */
interface ContractSigningFeatureApi {

    /**
     * Provides access to the [ContractSigningFeatureLauncher], which creates the intent
     * opening the contract signing flow.
     *
     * @return An instance of [ContractSigningFeatureLauncher].
     */
    val launcher: ContractSigningFeatureLauncher
}
