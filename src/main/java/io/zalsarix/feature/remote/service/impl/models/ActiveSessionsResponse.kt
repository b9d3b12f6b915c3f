package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

/**
 * The user's active sessions (devices signed in).
 */
data class ActiveSessionsResponse(
    @SerializedName("items") val items: List<ActiveSessionResponse>
)
