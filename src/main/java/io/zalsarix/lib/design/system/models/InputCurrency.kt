package io.zalsarix.lib.design.system.models

import java.math.BigDecimal

/**
 * The side of an [InputAmountState] the user types into: the typed text, its currency and the
 * price that converts it to the other side.
 */
data class InputCurrency(
    val input: String,
    val currencyCode: String,
    val displayCode: String,
    val displayScale: Int,
    val conversionPrice: BigDecimal,
)
