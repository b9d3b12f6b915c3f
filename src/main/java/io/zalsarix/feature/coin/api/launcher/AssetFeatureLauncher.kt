/*
 * Contract for starting the asset feature from a Context, given the asset's code, name and
 * favorite flag.
 */
package io.zalsarix.feature.coin.api.launcher

import android.content.Context

interface AssetFeatureLauncher {

    fun launch(context: Context, assetCode: String, assetName: String, isFavorite: Boolean)
}
