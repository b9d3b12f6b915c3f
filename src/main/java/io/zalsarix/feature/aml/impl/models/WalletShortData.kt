/*
 * Parcelable summary of a wallet: crypto code and name, optional coin color, and balance text.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletShortData(
    val cryptoCode: String,
    val cryptoName: String,
    val coinColor: Int?,
    val balance: String
) : Parcelable
