/*
 * Declares push persistence and server calls. Campaign status updates return an Rx Completable,
 * and campaign sync is a suspend function.
 */
package io.zalsarix.feature.push.impl.domain

import io.zalsarix.feature.push.api.models.CampaignStatus
import io.reactivex.Completable

interface PushRepository {

    fun updateCampaignStatus(
        campaignId: String,
        login: String,
        status: CampaignStatus
    ): Completable

    /**
     * PushInteractorImpl calls this for every payload that passes its version filters.
     */
    fun storePayload(additionalData: Map<String, String>)

    suspend fun syncCampaign(campaignId: String, login: String): Any
}
