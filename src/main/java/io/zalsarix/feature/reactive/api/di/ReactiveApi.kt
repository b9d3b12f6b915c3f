package io.zalsarix.feature.reactive.api.di

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider

/**
 * Public API of the reactive feature: the Rx schedulers the other features subscribe and observe
 * on.
 */
interface ReactiveApi {
    val rxSchedulersProvider: RxSchedulersProvider
}
