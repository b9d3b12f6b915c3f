/*
 * Supplies the main-thread and io schedulers so callers do not hardcode them.
 */
package io.zalsarix.feature.reactive.api.schedulers.provider

import io.reactivex.Scheduler

interface RxSchedulersProvider {
	val mainScheduler: Scheduler

	val ioScheduler: Scheduler
}
