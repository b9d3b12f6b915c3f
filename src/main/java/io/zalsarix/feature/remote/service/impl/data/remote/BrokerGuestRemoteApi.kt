package io.zalsarix.feature.remote.service.impl.data.remote

import io.zalsarix.feature.network.api.models.ListWrapper
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.reactivex.Single
import retrofit2.http.GET

/**
 * Broker calls that need no session (guest client).
 */
interface BrokerGuestRemoteApi {

    @GET("api/v1/guest/currency/format")
    fun getCoinFormatList(): Single<ListWrapper<CoinFormat>>
}
