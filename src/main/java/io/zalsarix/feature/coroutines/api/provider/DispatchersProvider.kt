/*
 * Declares the coroutine dispatchers callers use for main-thread work and for IO work.
 */
package io.zalsarix.feature.coroutines.api.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface DispatchersProvider {

    val mainDispatcher:MainCoroutineDispatcher

    val ioScheduler: CoroutineDispatcher
}
