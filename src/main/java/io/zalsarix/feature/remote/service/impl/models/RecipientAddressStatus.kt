package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import io.zalsarix.lib.entity.models.ValidationDetails

/**
 * What the server knows of a recipient: own or someone else's, inside the broker or outside.
 */
data class RecipientAddressStatus(
    @SerializedName("details") val details: ValidationDetails
)
