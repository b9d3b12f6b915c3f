package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/** An amount with the format of its coin. */
@Parcelize
data class CoinFormatValue(
    val value: BigDecimal,
    val coinFormat: CoinFormat,
) : Parcelable
