/*
 * Keeps the unread-notice count in a processor that fetchNotices refreshes from NoticeRepository
 * and observeBadgeCount streams.
 */
package io.zalsarix.lib.bottom.navigation.domain

import io.zalsarix.feature.remote.service.api.domain.NoticeRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.processors.BehaviorProcessor

class BottomNavigationInteractorImpl(
  private val noticeRepository: NoticeRepository
) : BottomNavigationInteractor {

  /**
   * Starts at 0 so observers get a count before any fetch, and replays the latest count to each
   * new subscriber.
   */
  private val badgeCount: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(0)

  /**
   * The identity map passes the count through and doOnSuccess pushes it into badgeCount, then the
   * value is dropped; an error reaches the caller and leaves the badge unchanged.
   */
  override fun fetchNotices(): CompletableFromSingle<Int> = CompletableFromSingle(
    SingleDoOnSuccess(
      SingleMap<Int, Int>(noticeRepository.getUnreadNoticeCount()) { it },
      badgeCount::onNext
    )
  )

  /**
   * Slow subscribers skip to the newest count instead of buffering.
   */
  override fun observeBadgeCount(): FlowableOnBackpressureLatest<Int> = FlowableOnBackpressureLatest(badgeCount)
}
