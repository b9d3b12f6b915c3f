/*
 * Pairs a deal id with message text, which Gson writes as "dealId" and "message".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("dealId")
    val dealId: String,
    @SerializedName("message")
    val message: String
)
