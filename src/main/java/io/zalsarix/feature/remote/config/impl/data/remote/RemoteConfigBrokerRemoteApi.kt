package io.zalsarix.feature.remote.config.impl.data.remote

import io.zalsarix.feature.remote.config.impl.models.RemoteConfigResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's server-side config: string keys to string values. An update sends only the changed
 * keys and gets the whole config back.
 */
interface RemoteConfigBrokerRemoteApi {

    @GET("api/v1/auth/user/config")
    fun getConfig(): Single<RemoteConfigResponse>

    @POST("api/v1/auth/user/config")
    fun updateConfig(@Body partial: Map<String, @JvmSuppressWildcards Any?>): Single<RemoteConfigResponse>
}
