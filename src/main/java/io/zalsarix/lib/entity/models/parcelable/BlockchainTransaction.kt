package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A blockchain transaction of an outer transfer with its confirmations and AML risk status;
 * [status] is "confirmed" once it went through.
 */
@Parcelize
data class BlockchainTransaction(
    @SerializedName("transactionNumber") val id: String,
    val status: String,
    @SerializedName("fromAddress") val from: String?,
    @SerializedName("toAddress") val to: String,
    val confirmations: Int,
    val riskStatus: RiskStatus,
) : Parcelable {

    @Parcelize
    data class RiskStatus(
        val action: RiskAction?,
        val blockReasons: List<RiskReason>,
    ) : Parcelable
}
