package io.zalsarix.feature.currency.api.di

import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.currency.api.launcher.CurrencyFeatureLauncher

/**
 * The Public API of the feature/currency module. This is what other
 * feature modules will see and have access to.
 */
interface CurrencyFeatureApi {

    /**
     * The launcher for this feature. Use this if you want to launch the Activity.
     */
    val launcher: CurrencyFeatureLauncher

    /**
     * Exposes an interface with actions to perform on the currency,
     * to be used from other features.
     */
    val interactor: CurrencyInteractor

}
