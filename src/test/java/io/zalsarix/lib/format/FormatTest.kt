/*
 * Checks the fiat formatter, typed-money normalizing and ISO date output.
 */
package io.zalsarix.lib.format

import io.zalsarix.lib.format.exception.MultiDecimalSeparatorException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class FormatTest {

    @Test
    fun fiatAmountHasTwoDecimalsGroupingAndSymbol() {
        assertEquals("1 234.50\u00A0$", FiatFormat.format("usd", BigDecimal("1234.5")))
    }

    @Test
    fun typedMoneyIsNormalizedAndCut() {
        // The space is dropped, the comma becomes the separator and the leading zero goes, so
        // 12.345 is kept to two decimals as "12.34".
        assertEquals("12.34", normalizeMoney("0 12,345", 2))
    }

    @Test(expected = MultiDecimalSeparatorException::class)
    fun secondDecimalSeparatorIsRejected() {
        // Mixing "." and "," gives two decimal separators, which throws.
        normalizeMoney("1.2,3", 2)
    }

    @Test
    fun isoDateIsUtcInstant() {
        // 86 400 000 ms is one day after the epoch, written in UTC.
        assertEquals("1970-01-02T00:00:00Z", DateFormatUtils.formatIsoDate(86_400_000L))
    }
}
