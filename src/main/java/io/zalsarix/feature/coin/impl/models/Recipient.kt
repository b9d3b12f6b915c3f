/*
 * Parcelable recipient that is either an address or a phone, with each subclass passing its string
 * up as value.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Recipient(val value: String) : Parcelable {
    @Parcelize
    data class Address(val address: String) : Recipient(address)

    @Parcelize
    data class Phone(val phone: String) : Recipient(phone)
}
