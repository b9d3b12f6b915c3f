/*
 * Route whose order is passed as an extra to the success screen.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder

class OpenSuccessOrderCreationScreen(
    val order: NewOrder,
) : CoinsExchangeRoute
