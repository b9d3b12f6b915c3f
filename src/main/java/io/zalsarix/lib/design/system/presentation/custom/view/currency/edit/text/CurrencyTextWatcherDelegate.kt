/*
 * Formats currency strings for display with space grouping and a '.' decimal separator.
 * formatDecimal keeps typed fraction digits up to maxFractionDigits by building a DecimalFormat
 * pattern with that many fraction places. The companion helpers either drop the fraction with
 * floor rounding or strip whitespace so grouped text can be parsed again. maxFractionDigits is
 * mutable state and must be set before formatDecimal runs, since it starts at 0 and every fraction
 * digit beyond it is cut.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyTextWatcherDelegate {
    @JvmField var maxFractionDigits = 0
    /**
     * Always '.', read back from the symbols set in init.
     */
    @JvmField val decimalSeparator: Char

    init {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        decimalFormatSymbols.setGroupingSeparator(' ')
        decimalFormatSymbols.setDecimalSeparator('.')
        decimalFormatSymbols.setMinusSign('-')
        decimalSeparator = decimalFormatSymbols.getDecimalSeparator()
    }

    fun formatDecimal(str: String): String {
        var digitsPart = str
        // A lone point is returned as typed because BigDecimal(".") would throw
        // NumberFormatException.
        if (digitsPart == ".") {
            return digitsPart
        }
        // Number of characters after the decimal point
        var fractionDigits = digitsPart.length - 1 - digitsPart.lastIndexOf('.')
        // Extra digits are cut, not rounded: "1234.567" with a limit of 2 has 3 fraction digits,
        // drops one and becomes "1234.56".
        if (fractionDigits > this.maxFractionDigits) {
            digitsPart = digitsPart.substring(0, digitsPart.length - (fractionDigits - this.maxFractionDigits))
            fractionDigits = this.maxFractionDigits
        }
        val digitsPart2 = digitsPart
        val sb = StringBuilder()
        var i3 = 0
        // Builds one "0" per kept fraction digit, so "1234.56" yields pattern "#,##0.00" and
        // output "1 234.56".
        while (true) if (i3 >= fractionDigits || i3 >= this.maxFractionDigits) {
            val result = sb.toString()
            return DecimalFormat(
                "#,##0." + result,
                DecimalFormatSymbols(Locale.getDefault()).apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                    minusSign = '-'
                }).apply {
                roundingMode = RoundingMode.HALF_UP
            }.format(BigDecimal(digitsPart2))
        } else {
            sb.append("0")
            i3++
        }
    }

    companion object {
        /**
         * gross must be a plain number without grouping spaces, or the BigDecimal constructor
         * throws NumberFormatException.
         */
        @JvmStatic fun formatGroupedFloor(gross: String): String {
            val amountToPay = BigDecimal(gross)
            val roundedUp = DecimalFormat().apply {
                decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                    minusSign = '-'
                }
                minimumFractionDigits = 0
                maximumFractionDigits = 0
                isGroupingUsed = true
                // FLOOR rounds toward negative infinity, so 1234.99 gives 1234 and -1.5 gives -2.
                roundingMode = RoundingMode.FLOOR
            }.format(amountToPay)
            return roundedUp
        }

        /**
         * Drops every whitespace character, so "1 234.5" becomes "1234.5", a form BigDecimal
         * accepts.
         */
        @JvmStatic fun stripWhitespace(str: String): String {
            return buildString {
                str.forEach { ch -> if (!ch.isWhitespace()) append(ch) }
            }
        }
    }
}
