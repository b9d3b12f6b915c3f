/*
 * Parcelable value describing a fiat currency by code, name and enabled flag.
 */
package io.zalsarix.feature.currency.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversionCurrency(
    val fiatCode: String,
    val fiatName: String,
    val isEnabled: Boolean
) : Parcelable
