/*
 * A stateless route that AssetRouter matches by equality to open the buy dialog.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

data object BuyDialog : AssetRoute
