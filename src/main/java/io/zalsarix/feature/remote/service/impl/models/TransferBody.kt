package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A transfer of [amount] of [currency] to [address] (a wallet address, login or phone);
 * [networkFee] is the fee the user chose (charged on top of [amount]), null when there is none.
 */
data class TransferBody(
    @SerializedName("currency") val currency: String,
    @SerializedName("address") val address: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("networkFee") val networkFee: BigDecimal?
)
