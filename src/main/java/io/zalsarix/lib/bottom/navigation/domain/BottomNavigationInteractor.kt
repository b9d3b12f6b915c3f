/*
 * Declares how unread notices are fetched as a Completable and how the badge count is observed
 * with latest-value backpressure.
 */
package io.zalsarix.lib.bottom.navigation.domain

import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest

interface BottomNavigationInteractor {

  fun fetchNotices(): CompletableFromSingle<Int>

  fun observeBadgeCount(): FlowableOnBackpressureLatest<Int>
}
