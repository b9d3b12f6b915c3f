/*
 * Gson-mapped portfolio totals; several JSON keys differ from the property names, so
 * @SerializedName carries the mapping.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class DashboardPortfolio(

    @SerializedName("currencyBalance")
    val balance: BigDecimal,

    @SerializedName("currencyAvailableBalance")
    val availableBalance: BigDecimal,

    @SerializedName("balanceChange")
    val balanceChange: BigDecimal,

    @SerializedName("conversionCurrency")
    val conversionFiatCode: String,

    @SerializedName("assets")
    val assets: List<Asset>

) : Parcelable
