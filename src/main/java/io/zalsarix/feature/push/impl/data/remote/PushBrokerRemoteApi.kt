package io.zalsarix.feature.push.impl.data.remote

import io.zalsarix.feature.push.impl.data.models.CampaignBody
import io.zalsarix.feature.push.impl.data.models.RefreshPushTokenRequest
import io.zalsarix.feature.push.impl.data.models.UpdatePushTokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Broker calls of the push feature: campaign statuses and the device push token.
 */
interface PushBrokerRemoteApi {

    @POST("api/v1/push/campaign/status")
    fun sendCampaign(@Body body: List<CampaignBody>): Completable

    @POST("api/v1/push/token")
    fun updatePushToken(@Body body: RefreshPushTokenRequest): Single<UpdatePushTokenResponse>
}
