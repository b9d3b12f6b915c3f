/*
 * Contact id, name and number, parcelable through Parcelize.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Contact(
    val contactId: String,
    val name: String,
    val number: String,
) : Parcelable
