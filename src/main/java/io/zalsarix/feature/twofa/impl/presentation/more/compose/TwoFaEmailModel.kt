/*
 * An immutable, parcelable snapshot of the e-mail two-factor screen that the view model replaces
 * with copies and saves across recreation.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwoFaEmailModel(
    val throwable: Throwable? = null,
    val isLoading: Boolean = false,
    val email: String = "",
    val isButtonEnabled: Boolean = false,
    val needConfirmation: Boolean = false,
    val isTwoFaEnabled: Boolean? = null,
    val isInputEnabled: Boolean = true
) : Parcelable
