/*
 * Parcelable set of source values: balance, fee, blockchain payload, currency, coin price and a
 * fiat code.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.temp.Fee
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code, so every property type must itself be parcelable or
 * otherwise supported.
 */
@Parcelize
data class OuterTransferSourceModel(
    val balance: BigDecimal,
    val fee: Fee,
    val blockchainPayload: BlockchainPayload,
    val fiatCode: String,
    val cryptoCurrency: CryptoCurrency,
    val coinPrice: BigDecimal,
) : Parcelable
