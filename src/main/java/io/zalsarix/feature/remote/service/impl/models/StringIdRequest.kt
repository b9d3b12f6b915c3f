/*
 * Wraps a single string id, which Gson writes as "id", the same JSON shape as
 * RemovingAdvertisementRequest.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

class StringIdRequest(
    @SerializedName("id")
    val id: String
)
