/*
 * Screen state, made parcelable so the view model can save it; isTwoFaEnabled stays null until a
 * load succeeds.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwoFaPhoneDisableModel(
    val throwable: Throwable? = null,
    val isLoading: Boolean = false,
    val phone: String = "",
    val needConfirmation: Boolean = false,
    val isTwoFaEnabled: Boolean? = null,
) : Parcelable
