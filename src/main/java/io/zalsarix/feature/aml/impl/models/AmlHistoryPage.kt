/*
 * One backend history page read by Gson, with the JSON "content" array mapped to
 * verificationsList.
 */
package io.zalsarix.feature.aml.impl.models

import com.google.gson.annotations.SerializedName

class AmlHistoryPage(
    @SerializedName("content")
    val verificationsList: List<AmlHistoryVerification> = emptyList(),
    @SerializedName("totalPages")
    val totalPages: Int = 0,
    @SerializedName("totalElements")
    val totalElements: Int = 0,
)
