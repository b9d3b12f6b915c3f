/*
 * Checks the coin-to-fiat amount state at a fixed rate of 50000 USD per BTC. It converts a typed
 * amount, swaps the direction, and converts back.
 */
package io.zalsarix.lib.design.system.models

import io.zalsarix.feature.format.api.CoinFormatLibrary
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** Typing an amount in the coin/fiat field converts it, and swapping the direction keeps the amounts. */
class InputAmountStateTest {

    @Test
    fun `typed coins show their fiat value and the swap turns it into the input`() {
        // Registers BTC with 8 decimals; the converted coin value "0.50000000" below shows that
        // precision.
        CoinFormatLibrary.coinFormatMap = mapOf("BTC" to CoinFormat("BTC", "btc", "Bitcoin", 8))
        // 0.5 BTC × 50000 gives 25000, shown with space grouping and two decimals.
        val typed = InputAmountStateFactory.createCoinToFiat("BTC", "USD", BigDecimal("50000")).changeInput("0.5")
        assertEquals("25 000.00", typed.convertedCurrency.displayValue)

        val swapped = typed.createSwap()
        assertEquals("USD" to "25000", swapped.inputCurrency.currencyCode to swapped.inputCurrency.input)
        assertEquals("0.50000000", swapped.convertedCurrency.displayValue)
        // 25000 / 50000 gives 0.5 BTC; trailing zeros are trimmed so only the value is compared.
        assertEquals("0.5", swapped.changeInput("25000").convertedCurrency.displayValue.trimEnd('0'))
    }
}
