/*
 * Gson-mapped, parcelable dashboard payload that pairs the wallet list with a portfolio summary,
 * so both can be passed in one Bundle.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardAssets(
    @SerializedName("wallets")
    val wallets: List<io.zalsarix.lib.entity.models.parcelable.Wallet>,

    @SerializedName("portfolio")
    val portfolio: io.zalsarix.lib.entity.models.parcelable.DashboardPortfolio
) : Parcelable
