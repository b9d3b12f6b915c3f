/*
 * Contract that gives other code the CoinColorInteractor for loading coin colors.
 */
package io.zalsarix.feature.coin.color.api.di

import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor

interface CoinColorFeatureApi {

    fun getCoinColorInteractor(): CoinColorInteractor
}
