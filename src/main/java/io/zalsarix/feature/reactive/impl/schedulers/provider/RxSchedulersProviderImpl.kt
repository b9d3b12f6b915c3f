/*
 * Production schedulers: the Android main thread for UI work and the Rx io pool for blocking calls
 * such as network requests.
 */
package io.zalsarix.feature.reactive.impl.schedulers.provider

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulersProviderImpl : RxSchedulersProvider {
	override val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

	override val ioScheduler: Scheduler = Schedulers.io()
}
