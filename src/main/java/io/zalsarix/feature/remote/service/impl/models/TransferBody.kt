package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A transfer of [amount] of [currency] to [address] (a wallet address, login or phone);
 * [receiveAmount] is what the recipient should get, when the user entered that instead.
 */
data class TransferBody(
    @SerializedName("currency") val currency: String,
    @SerializedName("address") val address: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("receiveAmount") val receiveAmount: BigDecimal?
)
