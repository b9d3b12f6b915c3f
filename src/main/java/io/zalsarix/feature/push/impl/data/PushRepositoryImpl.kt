/*
 * Implements the push repository over a remote broker API. Campaign status reports go out as a
 * one-item list, token refreshes bridge an Rx call into a suspending function, and stored payloads
 * are emitted into an in-memory processor.
 */
package io.zalsarix.feature.push.impl.data

import io.zalsarix.feature.push.api.models.CampaignStatus
import io.zalsarix.feature.push.impl.data.models.CampaignBody
import io.zalsarix.feature.push.impl.data.models.RefreshPushTokenRequest
import io.zalsarix.feature.push.impl.data.remote.PushBrokerRemoteApi
import io.zalsarix.feature.push.impl.domain.PushRepository
import io.reactivex.Completable
import io.reactivex.processors.PublishProcessor
import kotlinx.coroutines.rx2.await

class PushRepositoryImpl(
    private val remoteApi: PushBrokerRemoteApi
) : PushRepository {

    /**
     * A PublishProcessor has no replay, so payloads emitted while nothing is subscribed are
     * dropped.
     */
    private val pushEvents = PublishProcessor.create<Map<String, String>>()

    override fun updateCampaignStatus(
        campaignId: String,
        userLogin: String,
        status: CampaignStatus
    ): Completable = remoteApi.sendCampaign(
        java.util.Collections.singletonList(
            CampaignBody(
                campaignId = campaignId,
                userLogin = userLogin,
                campaignStatus = status,
            )
        )
    )

    override fun storePayload(payload: Map<String, String>) {
        pushEvents.onNext(payload)
    }

    /**
     * Suspends until the remote call completes, then returns the token read from its response. A
     * failed call makes await throw, so callers must handle the error.
     */
    override suspend fun syncCampaign(login: String, pushToken: String):Any {
        return remoteApi.updatePushToken(
            RefreshPushTokenRequest(
                login,
                pushToken
            )
        ).map {
            it.token
        }.await()
    }


}
