/*
 * Pairs an asset code with its rate, both stored as strings.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.models

class ExchangeRate(
    val assetCode: String,
    val assetRate: String
)
