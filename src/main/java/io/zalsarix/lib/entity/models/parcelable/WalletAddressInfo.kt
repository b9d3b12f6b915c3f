package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import io.zalsarix.lib.entity.models.DetailsType
import kotlinx.parcelize.Parcelize

/**
 * What the wallet-address dialog shows: the coin, its deposit address, the extra details (tag or
 * comment) with their kind, and the address scheme encoded in the QR code.
 */
@Parcelize
data class WalletAddressInfo(
    val cryptoCode: String,
    val cryptoName: String,
    val address: String,
    val details: String?,
    val detailsType: DetailsType,
    val scheme: String,
) : Parcelable
