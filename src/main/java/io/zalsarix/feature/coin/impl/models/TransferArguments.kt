/*
 * Holds a transfer's coin, recipient, nullable amount and type as one Parcelable whose parceling
 * code Parcelize generates.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class TransferArguments(
    val coinCode: String,
    val coinName: String,
    val recipient: Recipient,
    val amount: BigDecimal?,
    val transferType: TransferType
) : Parcelable
