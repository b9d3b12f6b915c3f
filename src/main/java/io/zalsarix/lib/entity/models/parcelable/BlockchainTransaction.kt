package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A blockchain transaction of an outer transfer with its confirmations and AML risk status;
 * [status] is "confirmed" once it went through.
 */
@Parcelize
data class BlockchainTransaction(
    val id: String,
    val status: String,
    val from: String?,
    val to: String,
    val confirmations: Int,
    val riskStatus: RiskStatus,
) : Parcelable {

    @Parcelize
    data class RiskStatus(
        val action: RiskAction?,
        val blockReasons: List<RiskReason>,
    ) : Parcelable
}
