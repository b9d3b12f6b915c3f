/*
 * Request body that sets the active flag of one advertisement and sends its id under the key id.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

internal class ChangeAdvertisementStatusRequest(
    @SerializedName("id") val advertisementId: String,
    @SerializedName("active") val active: Boolean)
