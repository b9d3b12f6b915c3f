/*
 * Retrofit interface whose paths are relative to the client's base URL; both calls POST a request
 * body.
 */
package io.zalsarix.feature.push.impl.data.remote

import io.zalsarix.feature.push.impl.data.models.CampaignBody
import io.zalsarix.feature.push.impl.data.models.RefreshPushTokenRequest
import io.zalsarix.feature.push.impl.data.models.UpdatePushTokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Push calls to the broker: campaign delivery/read statuses and the device's push token.
 */
interface PushBrokerRemoteApi {

    /**
     * All statuses go in one request; the Completable reads no body and only signals success or
     * failure.
     */
    @POST("api/v1/push/campaign/status")
    fun sendCampaign(@Body campaigns: List<CampaignBody>): Completable

    @POST("api/v1/push/token")
    fun updatePushToken(@Body body: RefreshPushTokenRequest): Single<UpdatePushTokenResponse>
}
