/*
 * Bundles AML verification state into one parcelable value: error, loading, address, coin, price,
 * chosen wallet, wallet list, and enable and finish flags.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable

import io.zalsarix.lib.design.system.models.ImmutableParcelableList

import kotlinx.parcelize.Parcelize

/**
 * Fields with defaults may be left out at construction, and copy() changes single fields.
 */
@Parcelize
data class AmlVerificationModel(
    val throwable: Throwable? = null,
    val isLoading: Boolean,
    val isWidgetsEnabled: Boolean,
    val address: String = "",
    val coinName:String,
    val price: String,
    val walletShortData: WalletShortData? = null,
    val walletList: ImmutableParcelableList<WalletShortData> = ImmutableParcelableList(),
    val isVerificationButtonEnabled: Boolean,
    val isSuccessFinish: Boolean = false,
) : Parcelable
