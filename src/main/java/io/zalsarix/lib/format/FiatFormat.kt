package io.zalsarix.lib.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 * Fiat amounts: two decimals, fixed separators ("1 234.50"), then the currency symbol after a
 * non-breaking space ("1 234.50 $"). Without a currency only the number is given.
 */
object FiatFormat {

    @JvmStatic
    fun format(currency: String?, number: BigDecimal): String {
        val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        })
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        val text = decimalFormat.format(number)
        return if (currency.isNullOrEmpty()) text else "$text\u00A0${symbol(currency)}"
    }

    @JvmStatic
    fun formatFiat(currency: String?, number: BigDecimal): String = format(currency, number)

    private fun symbol(code: String): String = try {
        Currency.getInstance(code.uppercase(Locale.ENGLISH)).getSymbol(Locale.US)
    } catch (e: IllegalArgumentException) {
        code.uppercase(Locale.ENGLISH)
    }
}
