/*
 * Pairs a fee amount in coin units with its fiat equivalent.
 */
package io.zalsarix.lib.design.system.models

import java.math.BigDecimal

data class FeeModel(
    val coinFeeAmount: BigDecimal,
    val fiatFeeAmount: BigDecimal,
)
