package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A coin the user can open a new wallet for. */
@Parcelize
data class WalletCurrency(
    val code: String,
    val name: String,
) : Parcelable
