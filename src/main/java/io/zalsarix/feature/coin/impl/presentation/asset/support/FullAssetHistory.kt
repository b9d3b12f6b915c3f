/*
 * An AssetRoute variant that carries the asset's id and display name.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal class FullAssetHistory(val assetId: String, val assetName: String) :
    AssetRoute
