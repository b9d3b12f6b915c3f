/*
 * Describes the broker's risk endpoints as a Retrofit interface, with every response wrapped in
 * ObjectWrapper. The check call and the currency-bound validate call each exist twice, once
 * returning an RxJava Single and once as a suspend function, over the same HTTP method and path.
 */
package io.zalsarix.feature.aml.impl.data

import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlUniversalValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlValidationResponse
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationResult
import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Интерфейс для взаимодействия с AML API брокера
 */
interface AmlBrokerRemoteApi {

    @GET("api/v1/risk/cost")
    fun getAmlVerificationCost(): Single<ObjectWrapper<AmlVerificationCost>>

    /**
     * The address fills the path segment and both currency codes go into query parameters; the
     * wrapped String is the whole result.
     */
    @POST("api/v1/risk/check/{address}")
    fun sendAddressToAmlVerification(
        @Path("address") address: String,
        @Query("currency") cryptoCode: String,
        @Query("paymentCurrency") paymentCryptoCode: String
    ): Single<ObjectWrapper<String>>

    /**
     * The verificationId argument fills the orderNumber path segment.
     */
    @GET("api/v1/risk/status/{orderNumber}")
    fun getAmlVerificationResult(
        @Path("orderNumber") verificationId: String
    ): Single<ObjectWrapper<AmlVerificationResult>>

    @GET("api/v1/risk/validate/{address}")
    fun validateAddressForAml(
        @Path("address") address: String,
        @Query("currency") cryptoCode: String
    ): Single<ObjectWrapper<AmlValidationResponse>>

    /**
     * Hits the same validate path as the currency-bound variants but sends no currency query
     * parameter, and parses the body into a different response type.
     */
    @GET("api/v1/risk/validate/{address}")
    suspend fun validateAnyAddressForAmlCo(
        @Path("address") address: String
    ): ObjectWrapper<AmlUniversalValidationResponse>

    @POST("api/v1/risk/check/{address}")
    suspend fun sendAddressToAmlVerificationCo(
        @Path("address") address: String,
        @Query("currency") cryptoCode: String,
        @Query("paymentCurrency") paymentCryptoCode: String
    ): ObjectWrapper<String>

    @GET("api/v1/risk/validate/{address}")
    suspend fun validateAddressForAmlCo(
        @Path("address") address: String,
        @Query("currency") cryptoCode: String
    ): ObjectWrapper<AmlValidationResponse>

    /**
     * Retrofit leaves out a null query value, so a null coinCode requests history without the
     * currency filter.
     */
    @GET("api/v1/risk/history")
    fun getAmlHistory(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("currency") coinCode: String?
    ): Single<ObjectWrapper<AmlHistoryPage>>

}
