/*
 * Zero test for BigDecimal by value, so 0.00 counts as zero, unlike equals.
 */
package io.zalsarix.lib.number

import java.math.BigDecimal

object NumberUtils {

    @JvmStatic
    fun isZero(decimal: BigDecimal) = decimal.compareTo(BigDecimal.ZERO) == 0
}
