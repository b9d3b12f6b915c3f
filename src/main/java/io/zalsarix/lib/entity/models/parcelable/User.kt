package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Profile of the signed-in user.
 */
@Parcelize
data class User(
    val login: String,
    val firstName: String?,
) : Parcelable
