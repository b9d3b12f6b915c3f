/*
 * Parcelable screen state holding an optional error, an optional donation link, an address string
 * and a success-dialog flag; all fields have defaults.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.DonationLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeModel(
    val throwable: Throwable? = null,
    val donationLink: DonationLink? = null,
    val address: String = "",
    val showSuccessDialog: Boolean = false,
) : Parcelable
