package io.zalsarix.lib.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Plain numbers of the app, with the fixed separators of the coin formats (' ' and '.').
 */
object NumberFormatUtils {

    /** Input hint for [scale] decimals: 2 gives "0.00", 0 gives "0". */
    @JvmStatic
    fun decimalPattern(scale: Int): String = if (scale > 0) "0." + "0".repeat(scale) else "0"

    /** Two decimals; with [stripZeros] trailing zeros are dropped ("12.50" becomes "12.5"). */
    @JvmStatic
    fun formatAmount(amount: BigDecimal, stripZeros: Boolean): String =
        formatDecimal(amount, if (stripZeros) 0 else 2, 2)

    /** Percent value (in percent units): [asFraction] keeps two decimals, else whole percents. */
    @JvmStatic
    fun formatPercents(percent: BigDecimal, asFraction: Boolean): String =
        formatDecimal(percent, if (asFraction) 2 else 0, if (asFraction) 2 else 0)

    /** [withFraction] gives two decimals, else whole numbers. */
    @JvmStatic
    fun formatDecimal(value: BigDecimal, withFraction: Boolean): String =
        formatDecimal(value, if (withFraction) 2 else 0, if (withFraction) 2 else 0)

    /** Typed digits as a plain number: spaces dropped, ',' read as the decimal point. */
    @JvmStatic
    fun normalizeDigits(text: String): String =
        text.filterNot { it.isWhitespace() }.replace(',', '.')

    private fun formatDecimal(value: BigDecimal, minDigits: Int, maxDigits: Int): String {
        val decimalFormat = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        })
        decimalFormat.minimumFractionDigits = minDigits
        decimalFormat.maximumFractionDigits = maxDigits
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }
}
