package io.zalsarix.lib.dialog.wallet.address.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A crypto address with its optional details (destination tag or comment). Written as one string,
 * the details follow the address after "?dt=", for example "abc?dt=42".
 */
@Parcelize
data class WalletAddress(
    val address: String,
    val details: String? = null
) : Parcelable {

    override fun toString(): String = if (details.isNullOrEmpty()) address else "$address$DETAILS_SEPARATOR$details"

    companion object {
        private const val DETAILS_SEPARATOR = "?dt="

        fun createFrom(value: String): WalletAddress {
            val index = value.indexOf(DETAILS_SEPARATOR)
            return if (index < 0) {
                WalletAddress(value)
            } else {
                WalletAddress(value.substring(0, index), value.substring(index + DETAILS_SEPARATOR.length))
            }
        }
    }
}
