/*
 * Sealed, so every navigation target is one of the route classes declared in this package.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

sealed interface CoinsExchangeRoute
