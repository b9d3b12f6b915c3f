package io.zalsarix.feature.format.api

import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

/**
 * The amount with the coin's display code, as [CoinFormatUtils.formatWithDisplayCode] gives it.
 */
fun BigDecimal.formatWithDisplayCode(coinFormat: CoinFormat, allDigits: Boolean = true): String =
    CoinFormatUtils.formatWithDisplayCode(this, coinFormat, allDigits)
