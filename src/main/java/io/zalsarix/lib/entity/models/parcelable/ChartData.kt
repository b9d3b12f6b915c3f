/*
 * One chart point: a BTC price and a price in the named conversion currency at a Long date, read
 * by Gson from the annotated keys.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartData(
        @SerializedName("priceBTC") val btcPrice: BigDecimal,
        @SerializedName("price") val price: BigDecimal,
        @SerializedName("date") val date: Long,
        @SerializedName("conversionCurrency") val conversionCurrency: String
): Parcelable
