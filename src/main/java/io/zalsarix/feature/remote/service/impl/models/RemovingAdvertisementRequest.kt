/*
 * Wraps one advertisement id, which Gson writes as the JSON field "id".
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

class RemovingAdvertisementRequest(
    @SerializedName("id")
    val id: String
)
