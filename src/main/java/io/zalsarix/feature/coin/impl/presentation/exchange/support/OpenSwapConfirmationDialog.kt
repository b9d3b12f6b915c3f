/*
 * Route whose order is given to the order confirmation dialog factory.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder

class OpenSwapConfirmationDialog(
    val order: NewOrder,
) : CoinsExchangeRoute
