/*
 * Pairs a base Cost with a list of AmlPaymentWallet entries in one parcelable value.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AmlVerificationPayDetails(
    val baseCost:Cost,
    val paymentWallets: List<AmlPaymentWallet>,
):Parcelable
