/*
 * Parcelable, module-internal snapshot of a user's login, first and last name, email and KYC
 * status, with every field required.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PersonalModel(
    val login: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val kycStatus: KycStatus,
) : Parcelable
