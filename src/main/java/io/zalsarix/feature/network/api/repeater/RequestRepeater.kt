package io.zalsarix.feature.network.api.repeater

import io.reactivex.Flowable

/**
 * Retry policy for Rx `retryWhen`: gets the errors, returns the stream that drives the retries.
 */
interface RequestRepeater {
    fun retryPolicy(errors: Flowable<out Throwable>): Flowable<*>
}
