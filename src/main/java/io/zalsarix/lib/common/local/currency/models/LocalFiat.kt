/*
 * Parcelable fiat code and name, so it can travel in Bundles and Intents.
 */
package io.zalsarix.lib.common.local.currency.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalFiat(
  val fiatCode: String,
  val fiatName: String
) : Parcelable
