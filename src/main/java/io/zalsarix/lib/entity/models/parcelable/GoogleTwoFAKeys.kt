package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keys for setting up Google Authenticator: the secret to enter and the key to restore it.
 */
@Parcelize
data class GoogleTwoFAKeys(
    val secretKey: String,
    val restoreKey: String,
) : Parcelable
