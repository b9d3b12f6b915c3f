package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A notice of the user, read by SystemMessageDeserializer. [date] is in epoch millis; [status] is
 * "NEW" until the notice is read.
 */
@Parcelize
data class SystemMessage(
    val guid: String,
    val message: String,
    val date: Long,
    val status: String,
    val subject: String,
    val category: SystemMessageCategory,
) : Parcelable
