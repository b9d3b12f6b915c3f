/*
 * Common type for navigation events emitted by the asset history screen.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

/**
 * Sealed, so a when over routes can be exhaustive.
 */
internal sealed interface AssetHistoryRoute
