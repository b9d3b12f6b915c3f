/*
 * Supplies the standard coroutine dispatchers; the get functions just return the two properties.
 */
package io.zalsarix.feature.coroutines.impl.provider

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

 class DispatchersProviderImpl : DispatchersProvider {


    /**
     * The immediate variant runs work at once when already on the main thread, instead of
     * re-posting it.
     */
    override val mainDispatcher: MainCoroutineDispatcher =
        Dispatchers.Main.immediate


    override val ioScheduler: CoroutineDispatcher = Dispatchers.IO

    fun getMain(): MainCoroutineDispatcher = mainDispatcher

    fun getIO(): CoroutineDispatcher = ioScheduler

}
