/*
 * Turns BigDecimal amounts into display strings using per-coin formats looked up in
 * CoinFormatLibrary.coinFormatMap. Lookups by code throw IllegalStateException when the code is
 * missing, so the map must be filled before formatting by code. The display paths funnel into
 * formatDecimal, which fixes space grouping, a dot decimal separator and HALF_UP rounding.
 */
package io.zalsarix.feature.format.api

import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CoinFormatUtils {

    @JvmField val supportedCodes = listOf("USDT", "USDC", "XRP", "TRX", "TRX_USDT")


    /**
     * Rounds to the format's scale, and drops trailing zeros when allDigits is false. A no-break
     * space then joins the number to the uppercased display code, e.g. 1234.5 at scale 2 gives "1
     * 234.50" followed by the code.
     */
    fun formatWithDisplayCode(
        value: BigDecimal,
        coinFormat: CoinFormat,
        allDigits: Boolean = true
    ): String = "${formatDecimal(value, if (allDigits) coinFormat.scale else 0, coinFormat.scale, true)}\u00A0${coinFormat.displayCode.uppercase(Locale.ENGLISH)}"

    fun formatDecimal(
        value: BigDecimal,
        minDigits: Int,
        maxDigits: Int,
        groupingUsed: Boolean = true
    ): String {
        val decimalFormat = DecimalFormat()
        // The separators are overridden regardless of locale, so output always uses a space for
        // thousands and a dot for decimals.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            this.groupingSeparator = ' '
            this.decimalSeparator = '.'
        }
        decimalFormat.minimumFractionDigits = minDigits
        decimalFormat.maximumFractionDigits = maxDigits
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        decimalFormat.isGroupingUsed = groupingUsed
        // With HALF_UP, 0.125 at maxDigits 2 becomes 0.13.
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }

    /**
     * Uses the same lookup as formatByCode and fails with IllegalStateException for unknown codes
     * instead of returning null.
     */
    fun findCoinFormat(code: String): CoinFormat{
        return CoinFormatLibrary.coinFormatMap .getOrElse(key = code) {
            error("Coin Format $code not found")
        }
    }

    @Deprecated(message = "")
    fun formatEightDigits(value: BigDecimal): String = formatDecimal(value, 8, 8, true)

    fun formatByCode(
        value: BigDecimal,
        code: String,
        allDigits: Boolean = true,
        withDisplayCode: Boolean = true
    ): String {
        // 1. Находим формат в нашей библиотеке
        val coinFormat = CoinFormatLibrary.coinFormatMap.getOrElse(key = code) {
            error("Coin Format $code not found")
        }
        // 2. Форматируем число используя scale формата
        // Если allDigits = true, всегда показываем scale знаков после запятой, иначе незначащие нули отбрасываются
        val formattedString = formatDecimal(
            value = value,
            minDigits = if (allDigits) coinFormat.scale else 0,
            maxDigits = coinFormat.scale,
            groupingUsed = true
        )

        // 3. Подставляем displayCode (если нужно)
        return if (withDisplayCode) {
            "$formattedString\u00A0${coinFormat.displayCode.uppercase(Locale.ENGLISH)}"
        } else {
            formattedString
        }
    }

    /**
     * The amount as the user would type it: plain digits, no grouping, no trailing zeros.
     */
    fun toInputText(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()

}
