/*
 * Holds the Google authenticator screen state as an immutable Parcelable value, so each update is
 * a copy and the whole model fits into saved state.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwoFaGoogleModel(
    val throwable: Throwable? = null,
    val isLoading:Boolean = false,
    val secretKey:String = "",
    val restoreKey:String = "",
    val isButtonEnabled:Boolean = false,
    val needConfirmation:Boolean = false,
    val isTwoFaEnabled:Boolean? = null
):Parcelable
