package io.zalsarix.lib.format

import io.zalsarix.lib.format.exception.MultiDecimalSeparatorException

/**
 * Normalizes typed money: spaces dropped, ',' read as '.', leading zeros removed ("007" gives
 * "7", ".5" gives "0.5") and the fraction cut to [fractionDigits].
 *
 * @throws MultiDecimalSeparatorException when the text has more than one decimal separator
 */
fun normalizeMoney(text: String, fractionDigits: Int): String {
    val digits = NumberFormatUtils.normalizeDigits(text)
    val negative = digits.startsWith("-")
    val body = digits.removePrefix("-")
    if (body.count { it == '.' } > 1) {
        throw MultiDecimalSeparatorException("More than one decimal separator in \"$text\"")
    }
    val integer = body.substringBefore('.').trimStart('0')
    val result = if (body.contains('.') && fractionDigits > 0) {
        integer.ifEmpty { "0" } + "." + body.substringAfter('.').take(fractionDigits)
    } else {
        integer.ifEmpty { if (body.isEmpty()) "" else "0" }
    }
    return if (negative) "-$result" else result
}
