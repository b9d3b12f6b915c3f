/*
 * Gson model for a coin's colours: it maps the JSON keys currencyCode, color and chartColor onto
 * renamed properties.
 */
package io.zalsarix.feature.coin.color.impl.models

import com.google.gson.annotations.SerializedName

data class CoinColorResponse(
    @SerializedName("currencyCode")
    val coinCode: String,

    @SerializedName("color")
    val mainColor: String,

    @SerializedName("chartColor")
    val chartColor: String
)
