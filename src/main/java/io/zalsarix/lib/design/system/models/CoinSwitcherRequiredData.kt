/*
 * Bundles a coin's price with its coin, display and fiat codes.
 */
package io.zalsarix.lib.design.system.models

import java.math.BigDecimal

data class CoinSwitcherRequiredData(
    val coinPrice: BigDecimal,
    val coinCode: String,
    val coinDisplayCode: String,
    val fiatCode: String,
)
