/*
 * Builds the starting InputAmountState for a coin/fiat amount field, with either the coin typed
 * and fiat shown or the reverse. Both builders read the coin's code, display code and scale and
 * give the fiat side a fixed two-digit scale. Each side's conversionPrice is set so that
 * multiplying that side's amount by it gives the other side's amount. The field starts empty with
 * the converted side showing zero, and any given input is then replayed through changeInput so
 * both sides agree.
 */
package io.zalsarix.lib.design.system.models

import io.zalsarix.feature.format.api.CoinFormatUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

@Suppress("LABEL_NAME_CLASH")
object InputAmountStateFactory {

    /**
     * conversionPrice is fiat per one coin and must be non-zero, since BigDecimal.divide throws
     * ArithmeticException on a zero divisor.
     */
    fun createCoinToFiat(coinCode: String, fiatCode: String, conversionPrice: BigDecimal, input: String = ""): InputAmountState {
        val coinFormat = CoinFormatUtils.findCoinFormat(coinCode)
        val inputDisplayScale = 2
        // The fiat side's price is 1/conversionPrice at ten decimals: 20000 gives 0.0000500000,
        // stripped to 0.00005, and a quotient that rounds to zero becomes plain 0 of scale 0.
        return InputAmountState(
            InputCurrency(
                input = "",
                currencyCode = coinFormat.code,
                displayCode = coinFormat.displayCode,
                displayScale = coinFormat.scale,
                conversionPrice = conversionPrice
            ),
            ConvertedCurrency(
                displayValue = CoinFormatUtils.formatDecimal(BigDecimal.ZERO, inputDisplayScale, inputDisplayScale, groupingUsed = true),
                currencyCode = fiatCode,
                displayCode = fiatCode,
                displayScale = inputDisplayScale,
                conversionPrice = BigDecimal.ONE
                    .divide(conversionPrice, 10, RoundingMode.HALF_UP)
                    .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
            )
        ).let { state -> if (input.isNotEmpty()) state.changeInput(input) else state }
    }

    fun createFiatToCoin(coinCode: String, fiatCode: String, conversionPrice: BigDecimal, input: String = ""): InputAmountState {
        val coinFormat = CoinFormatUtils.findCoinFormat(coinCode)
        val inputDisplayScale = 2
        return InputAmountState(
            InputCurrency(
                input = "",
                currencyCode = fiatCode,
                displayCode = fiatCode,
                displayScale = inputDisplayScale,
                conversionPrice = BigDecimal.ONE
                    .divide(conversionPrice, 10, RoundingMode.HALF_UP)
                    .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
            ),
            ConvertedCurrency(
                displayValue = CoinFormatUtils.formatDecimal(BigDecimal.ZERO, coinFormat.scale, coinFormat.scale, groupingUsed = true),
                currencyCode = coinFormat.code,
                displayCode = coinFormat.displayCode,
                displayScale = coinFormat.scale,
                conversionPrice = conversionPrice
            )
        ).let { state -> if (input.isNotEmpty()) state.changeInput(input) else state }
    }
}
