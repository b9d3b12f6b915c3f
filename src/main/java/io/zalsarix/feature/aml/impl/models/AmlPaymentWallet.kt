/*
 * Pairs an AML check Cost with a wallet balance held as exact BigDecimal.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmlPaymentWallet(
    val amlVerificationCost: Cost,
    val walletBalance: BigDecimal
) : Parcelable
