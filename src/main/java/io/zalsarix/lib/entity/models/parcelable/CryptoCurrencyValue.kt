package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/** An amount of a coin. */
@Parcelize
data class CryptoCurrencyValue(
    val value: BigDecimal,
    val cryptoCurrency: CryptoCurrency,
) : Parcelable
