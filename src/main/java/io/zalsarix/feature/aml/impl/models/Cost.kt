/*
 * Gson reads a parcelable cost from the "currency" and "amount" keys.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * BigDecimal keeps the amount exact, with no binary rounding.
 */
@Parcelize
data class Cost(
    @SerializedName("currency")
    val cryptoCurrency: CryptoCurrency,
    @SerializedName("amount")
    val amount: BigDecimal,
) : Parcelable
