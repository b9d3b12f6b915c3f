package io.zalsarix.feature.remote.service.impl.data

import java.math.BigDecimal

/**
 * Market price of one coin in one currency, as the market service sends it.
 */
data class MarketTicker(
    val code: String,
    val conversionCurrency: String,
    val price: BigDecimal,
    val marketPrice: BigDecimal,
    val percentChange: BigDecimal,
)
