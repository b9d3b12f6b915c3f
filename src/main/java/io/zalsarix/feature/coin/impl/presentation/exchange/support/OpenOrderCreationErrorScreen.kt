/*
 * Route whose order and error message both become extras for the error screen.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder

class OpenOrderCreationErrorScreen(
    val order: NewOrder,
    val errorMessage: String,
) : CoinsExchangeRoute
