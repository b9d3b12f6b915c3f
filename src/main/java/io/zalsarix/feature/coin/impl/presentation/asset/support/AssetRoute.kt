/*
 * A sealed marker type for the navigation targets that AssetRouter handles.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

sealed interface AssetRoute
