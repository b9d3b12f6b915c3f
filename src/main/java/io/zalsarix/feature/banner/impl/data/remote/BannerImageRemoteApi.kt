/*
 * Declares the Retrofit GET that fetches all Android banners as a Single wrapping a list of
 * BannerResponse.
 */
package io.zalsarix.feature.banner.impl.data.remote

import io.zalsarix.feature.banner.impl.models.BannerResponse
import io.zalsarix.feature.network.api.models.ListWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface BannerImageRemoteApi {

    @GET("banner?platform=ANDROID&type=ALL")
    fun getAllBanners(): Single<ListWrapper<BannerResponse>>

}
