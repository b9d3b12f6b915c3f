/*
 * Shared Rx helpers: a minimum-delay wrapper for Single, a handler that logs errors, and an action
 * that does nothing.
 */
package io.zalsarix.feature.reactive.api.utils

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

object RxUtils {

	/**
	 * Ожидание будет не меньше заданного времени
	 */
	fun <T: Any> Single<T>.withMinimumDelay(): Single<T> {
		// Zip emits once both have finished: a 300 ms response arrives at 800 ms, a 1200 ms
		// response at 1200 ms. An error from the source still passes straight through.
		return Single.zip(
			Single.timer(800, TimeUnit.MILLISECONDS),
			this
		) { _, response -> response }
	}

	@JvmField
	val retryHandler = Consumer<Throwable> { t ->
		Timber.e(t)
	}

	@JvmField
	val onCompleteAction = Action { }
}
