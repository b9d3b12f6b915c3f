/*
 * A singleton AssetRoute with no payload, given a readable toString as a data object.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal data object SellDialog : AssetRoute
