/*
 * Scheduler stub in which both main and io run work at once on the calling thread through
 * trampoline, so Rx chains finish synchronously.
 */
package io.zalsarix.feature.reactive.api.schedulers.provider.test

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class RxSchedulersStub: RxSchedulersProvider {

	override val mainScheduler: Scheduler = Schedulers.trampoline()

	override val ioScheduler: Scheduler = mainScheduler
}
