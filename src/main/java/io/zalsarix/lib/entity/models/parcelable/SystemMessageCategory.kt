/*
 * Holds a notice's category id and title, parcelable so that it travels inside SystemMessage.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemMessageCategory(
    val id: String,
    val title: String,
) : Parcelable
