/*
 * Carries one signal's description and percentage as strings, and can be passed in Android
 * parcels.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignalModel(
    val signalDescription: String,
    val signalPercent: String
) : Parcelable
