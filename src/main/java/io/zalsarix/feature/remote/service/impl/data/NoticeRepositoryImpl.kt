package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository
import io.zalsarix.feature.remote.service.impl.data.remote.NoticeRemoteApi
import io.zalsarix.lib.entity.models.ReadMessageBody
import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Internal implementation for [NoticeRepository]
 * @param remoteApi interface to fetch notices with
 * @param requestRepeater request helper
 * @constructor Creates implementation.
 */
internal class NoticeRepositoryImpl(
        private val remoteApi: NoticeRemoteApi,
        private val requestRepeater: RequestRepeater
) : NoticeRepository {

    companion object {
        /**
         * Hard default value of first page in notices request.
         */
        const val DEFAULT_PAGE = 0
    }

    /**
     * Failed calls are resubscribed as long as requestRepeater's retry policy allows.
     */
    override fun markNoticeRead(messageId: String): Completable {
        return remoteApi.setMessageRead(ReadMessageBody(messageId))
                .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * retryWhen sits before map, so only request failures are retried; an error while unwrapping
     * obj goes straight to the subscriber.
     */
    override fun getNotices(page: Int): Single<SystemMessageList> {
        // 40 notices per page
        return remoteApi.getNotices(page, 40)
                .retryWhen(requestRepeater::retryPolicy)
                .map(ObjectWrapper<SystemMessageList>::data)
    }

    /**
     * Always reads page DEFAULT_PAGE; the count comes from totalCount, not from the size of the
     * returned list.
     */
    override fun getUnreadNoticeCount(): Single<Int> {
        // A single item is enough to read the total count
        return remoteApi.getUnreadNotices(DEFAULT_PAGE, 1)
                .retryWhen(requestRepeater::retryPolicy)
                .map { it.data.totalCount }
    }

}
