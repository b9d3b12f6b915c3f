/*
 * Request item for a campaign status report; Gson writes the Kotlin field campaignStatus under the
 * JSON key "status".
 */
package io.zalsarix.feature.push.impl.data.models

import com.google.gson.annotations.SerializedName
import io.zalsarix.feature.push.api.models.CampaignStatus

data class CampaignBody(
    @SerializedName("campaignId") val campaignId: String,
    @SerializedName("userLogin") val userLogin: String,
    @SerializedName("status") val campaignStatus: CampaignStatus,
)
