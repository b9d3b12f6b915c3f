/*
 * Reads notices from an Int offset, counts unread ones and marks one as read by id; every call
 * returns an RxJava type.
 */
package io.zalsarix.feature.remote.service.api.domain

import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList
import io.reactivex.Completable
import io.reactivex.Single

interface NoticeRepository {
    fun markNoticeRead(noticeId: String): Completable
    fun getNotices(offset: Int): Single<SystemMessageList>
    fun getUnreadNoticeCount(): Single<Int>
}
