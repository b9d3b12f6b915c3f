package io.zalsarix.feature.remote.service.api.domain

import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.single.SingleMap

interface NoticeRepository {
    /**
     * Completion only; any items the publisher emits are ignored.
     */
    fun markNoticeRead(noticeId: String): CompletableFromPublisher<*>
    fun getNotices(offset: Int): SingleMap<*, *>
    fun getUnreadNoticeCount(): SingleMap<*, *>
}
