/*
 * Holds the state of a simple AML verification: loading and error, the address and price, the
 * chosen and available wallets, and the button and finish flags.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import kotlinx.parcelize.Parcelize

/**
 * Four properties have no default and must always be passed; the others default to null, empty or
 * false.
 */
@Parcelize
data class SimpleAmlVerificationModel(
    val throwable: Throwable? = null,
    val isLoading: Boolean,
    val isWidgetsEnabled: Boolean,
    val address: String = "",
    val price: String,
    val walletShortData: WalletShortData? = null,
    val walletList: ImmutableParcelableList<WalletShortData> = ImmutableParcelableList(),
    val isVerificationButtonEnabled: Boolean,
    val isSuccessFinish: Boolean = false,
    val singleCoinList: List<SingleCoin>? = null
) : Parcelable
