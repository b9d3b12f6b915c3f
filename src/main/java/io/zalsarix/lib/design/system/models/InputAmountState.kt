/*
 * Holds both sides of an amount field: the typed currency and the converted one.
 */
package io.zalsarix.lib.design.system.models

data class InputAmountState(
    val inputCurrency: InputCurrency,
    val convertedCurrency: ConvertedCurrency,
)
