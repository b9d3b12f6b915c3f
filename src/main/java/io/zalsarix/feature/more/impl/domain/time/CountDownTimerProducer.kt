/*
 * Bundles a CoroutineTimer with a TimeProvider as one injectable dependency.
 */
package io.zalsarix.feature.more.impl.domain.time

import io.zalsarix.lib.android.TimeProvider

class CountDownTimerProducer(
    val timer: CoroutineTimer,
    val timeProvider: TimeProvider,
)
