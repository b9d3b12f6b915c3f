/*
 * Gson model of the token payload; absent fields keep their empty-string defaults.
 */
package io.zalsarix.feature.kyc.impl.models

import com.google.gson.annotations.SerializedName

data class KycSumSubToken(
    @SerializedName(value = "token") val token: String = "",
    @SerializedName(value = "userId") val userId: String = ""
)
