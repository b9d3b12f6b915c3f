/*
 * Parcelable input for confirming a transfer: currency, coin name, recipient, amounts and transfer
 * type.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * BigDecimal keeps amount, fee and balance as exact decimals rather than binary floating point.
 */
@Parcelize
data class ConfirmTransferArguments(val cryptoCurrency: CryptoCurrency, val coinName: String, val recipient: Recipient,
    val amount: BigDecimal, val fee: BigDecimal, val transferType: TransferType, val balance: BigDecimal
) : Parcelable
