package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Profile of the signed-in user.
 */
@Parcelize
data class User(
    val login: String,
    val firstName: String?,
    val intercomHash: String = "",
    @SerializedName("locale") val language: String = "",
) : Parcelable
