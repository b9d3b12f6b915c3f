/*
 * Retrofit interface for three market reads; every result arrives wrapped in ObjectWrapper.
 */
package io.zalsarix.feature.remote.service.impl.data.remote

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Market service: coins of a market, price chart points ([time, price] rows), one coin's ticker.
 */
interface MarketRemoteApi {

    @GET("api/v1/market/{market}/summary")
    fun getAllCrypto(@Path("market") market: String): Single<ObjectWrapper<List<Crypto>>>

    /**
     * Each path argument is URL-encoded into its slot: market "main", frame "day" and currency
     * "eth" request api/v1/market/main/chart/day/eth. Row entries are nullable Doubles, so a point
     * may lack a value.
     */
    @GET("api/v1/market/{market}/chart/{frame}/{currency}")
    fun getChart(
        @Path("market") market: String,
        @Path("frame") frameId: String,
        @Path("currency") currency: String
    ): Single<ObjectWrapper<List<List<Double?>>>>

    @GET("api/v1/market/{market}/ticker/{currency}")
    fun getCrypto(
        @Path("market") market: String,
        @Path("currency") currency: String
    ): Single<ObjectWrapper<Crypto>>
}
