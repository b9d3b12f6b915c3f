/*
 * Contract that gives other code the coin feature's AssetFeatureLauncher.
 */
package io.zalsarix.feature.coin.api.di

import io.zalsarix.feature.coin.api.launcher.AssetFeatureLauncher

interface CoinFeatureApi {

    fun getAssetFeatureLauncher(): AssetFeatureLauncher
}
