/*
 * Single-instance route that the router turns into the no-available-coins error dialog.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

data object NoAssetsDialog : CoinsExchangeRoute
