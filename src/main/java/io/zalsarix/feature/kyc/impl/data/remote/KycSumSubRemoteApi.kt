/*
 * Retrofit declaration of the GET endpoint that issues a new verification token, delivered once as
 * a Single.
 */
package io.zalsarix.feature.kyc.impl.data.remote

import io.zalsarix.feature.kyc.impl.models.KycSumSubToken
import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface KycSumSubRemoteApi {

    @GET("api/v1/auth/user/kyc/token/generate/android")
    fun getNewSumSubToken(): Single<ObjectWrapper<KycSumSubToken>>
}
