/*
 * Retrofit interface for paged notice reads and for marking notices read.
 */
package io.zalsarix.feature.remote.service.impl.data.remote

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.lib.entity.models.ReadMessageBody
import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Notice service: pages of the user's notices (with the total count) and the read mark.
 */
interface NoticeRemoteApi {

    /**
     * Page and size go into the query string: getNotices(0, 20) requests
     * api/v1/notice?page=0&size=20.
     */
    @GET("api/v1/notice")
    fun getNotices(@Query("page") page: Int, @Query("size") size: Int): Single<ObjectWrapper<SystemMessageList>>

    /**
     * Same paging as getNotices, on the unread path.
     */
    @GET("api/v1/notice/unread")
    fun getUnreadNotices(@Query("page") page: Int, @Query("size") size: Int): Single<ObjectWrapper<SystemMessageList>>

    /**
     * The Completable reports only success or failure; no body is read.
     */
    @POST("api/v1/notice/read")
    fun setMessageRead(@Body body: ReadMessageBody): Completable
}
