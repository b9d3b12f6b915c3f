/*
 * Parcelable pairing of a recipient with its transfer type.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipientResult(
    val recipient: Recipient,
    val transferType: TransferType,
) : Parcelable
