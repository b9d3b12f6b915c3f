/*
 * Completed bank account details, made Parcelable by the annotation so they can travel in Android
 * bundles.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountDetails(
    val withdrawMethodId: Long,
    val bik: String,
    val bankName: String,
    val accountNumber: String,
    val recipientName: String,
    val bankAccountCurrency: String,
) : Parcelable
