/*
 * Gson model of one banner entry from the banner endpoint; SerializedName maps JSON keys such as
 * translatedText, translatedTitle and bgColor onto differently named properties. Colours arrive as
 * nullable ints that the repository turns into hex strings. Gson does not enforce Kotlin non-null
 * types, so a missing key can still leave null in a non-null field.
 */
package io.zalsarix.feature.banner.impl.models

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("bannerType")
    val bannerType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("page")
    val page: String,
    @SerializedName("platformType")
    val platformType: String,
    @SerializedName("target")
    val target: String?,
    @SerializedName("targetType")
    val targetType: String,
    @SerializedName("translatedText")
    val text: String?,
    @SerializedName("translatedTitle")
    val title: String?,
    @SerializedName("bgColor")
    val backgroundColor: Int?,
    @SerializedName("titleColor")
    val titleColor: Int?,
    @SerializedName("textColor")
    val textColor: Int?
)
