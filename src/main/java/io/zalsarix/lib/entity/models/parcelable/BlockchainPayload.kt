package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Extra data an outer transfer carries into the blockchain.
 */
@Parcelize
data class BlockchainPayload(
    val payload: String?,
) : Parcelable
