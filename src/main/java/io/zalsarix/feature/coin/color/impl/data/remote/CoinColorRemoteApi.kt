/*
 * Retrofit declaration of a GET to static/colors/currency. Each subscription sends one request and
 * emits the wrapped list of color responses.
 */
package io.zalsarix.feature.coin.color.impl.data.remote

import io.zalsarix.feature.coin.color.impl.models.CoinColorResponse
import io.zalsarix.feature.network.api.models.ListWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface CoinColorRemoteApi {

    @GET("static/colors/currency")
    fun getCoinColorList(): Single<ListWrapper<CoinColorResponse>>
}
