/*
 * Parcelable pair of optional min and max limits as strings, both null by default.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinsExchangeModel(val minLimit: String? = null,
val maxLimit: String? = null): Parcelable
