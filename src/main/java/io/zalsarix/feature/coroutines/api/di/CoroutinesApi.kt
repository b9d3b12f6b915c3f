package io.zalsarix.feature.coroutines.api.di

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider

/**
 * Public API of the coroutines feature: the dispatchers the other features run their work on.
 */
interface CoroutinesApi {
    val dispatchersProvider: DispatchersProvider
}
