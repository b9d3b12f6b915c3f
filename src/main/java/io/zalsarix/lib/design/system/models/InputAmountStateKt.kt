/*
 * Updates an InputAmountState as the user types, swaps sides, or reads a side by currency code.
 * changeInput cleans the text and passes the parsed number to change, which converts it through a
 * conversionPrice and formats both sides. The typed side gets up to its scale in fraction digits
 * without grouping, and the converted side gets exactly its scale with grouping. createSwap turns
 * the converted side into the new input and the reverse, keeping each price with its currency.
 */
@file:JvmName("InputAmountStateKt")

package io.zalsarix.lib.design.system.models

import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.format.NumberFormatUtils
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A code equal to the input currency's makes value the typed amount; any other code treats it as
 * the converted amount and back-computes the input. For example, an input price of 20000 and a
 * value of 0.5 give a converted 10000, shown with two fixed decimals when that scale is 2.
 */
fun InputAmountState.change(value: BigDecimal, currencyCode: String): InputAmountState {
    val isInputCurrency = currencyCode == inputCurrency.currencyCode
    val newFrom: BigDecimal
    val newTo: BigDecimal

    if (isInputCurrency) {
        newFrom = value
        newTo = value.multiply(inputCurrency.conversionPrice)
    } else {
        newFrom = value.multiply(convertedCurrency.conversionPrice)
        newTo = value
    }
    return copy(
        inputCurrency = inputCurrency.copy(
            input = CoinFormatUtils.formatDecimal(
                value = newFrom,
                minDigits = 0,
                maxDigits = inputCurrency.displayScale,
                groupingUsed = false
            )
        ),
        convertedCurrency = convertedCurrency.copy(
            displayValue = CoinFormatUtils.formatDecimal(
                value = newTo,
                minDigits = convertedCurrency.displayScale,
                maxDigits = convertedCurrency.displayScale,
                groupingUsed = true
            )
        )
    )
}

fun InputAmountState.changeInput(newInputValue: String): InputAmountState {
    val cleanedValue = NumberFormatUtils.normalizeDigits(newInputValue)
    // Empty cleaned text clears the typed side and resets the converted side to zero at its full
    // scale.
    if (cleanedValue.isEmpty()) {
        return copy(
            inputCurrency = inputCurrency.copy(input = ""),
            convertedCurrency = convertedCurrency.copy(
                displayValue = CoinFormatUtils.formatDecimal(
                    value = BigDecimal.ZERO,
                    minDigits = convertedCurrency.displayScale,
                    maxDigits = convertedCurrency.displayScale,
                    groupingUsed = true
                )
            )
        )
    }
    // Unparseable text counts as zero, and the stored input becomes the reformatted number rather
    // than the raw keystrokes.
    val normalizedValue = NumberFormatUtils.normalizeDigits(newInputValue).toBigDecimalOrNull() ?: BigDecimal.ZERO
    return change(normalizedValue, inputCurrency.currencyCode)
}

@Throws(IOException::class)
fun InputAmountState.createSwap(): InputAmountState {
    val newInputScale = 0
    // Blank input stays blank. Otherwise the old converted text loses its whitespace, zero
    // collapses to plain 0 and trailing zeros are dropped, so 10000.00 becomes an input with no
    // forced decimals.
    val newFromAmount = if (inputCurrency.input.isBlank()) "" else CoinFormatUtils
        .formatDecimal(
            value = BigDecimal(convertedCurrency.displayValue.filterNot { it.isWhitespace() })
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() },
            minDigits = newInputScale,
            maxDigits = convertedCurrency.displayScale,
            groupingUsed = false
        )
    // The old input becomes the new converted display at its own scale.
    return InputAmountState(
        inputCurrency = InputCurrency(
            input = newFromAmount,
            currencyCode = convertedCurrency.currencyCode,
            displayScale = convertedCurrency.displayScale,
            displayCode = convertedCurrency.displayCode,
            conversionPrice = convertedCurrency.conversionPrice
        ),
        convertedCurrency = ConvertedCurrency(
            displayValue = CoinFormatUtils.formatDecimal(
                value = inputCurrency.input.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                minDigits = inputCurrency.displayScale,
                maxDigits = inputCurrency.displayScale,
                groupingUsed = true
            ),
            currencyCode = inputCurrency.currencyCode,
            displayCode = inputCurrency.displayCode,
            displayScale = inputCurrency.displayScale,
            conversionPrice = inputCurrency.conversionPrice
        )
    )
}

/**
 * A code matching neither side ends in panic().
 */
fun InputAmountState.getDisplayValue(currencyCode: String): String {
    return when (currencyCode) {
        inputCurrency.currencyCode -> inputCurrency.input
        convertedCurrency.currencyCode -> convertedCurrency.displayValue
        else -> panic()
    }
}


/**
 * Any display text that does not parse yields zero.
 */
fun InputAmountState.getValue(currencyCode: String): BigDecimal {
    return getDisplayValue(currencyCode).toBigDecimalOrNull() ?: BigDecimal.ZERO
}
