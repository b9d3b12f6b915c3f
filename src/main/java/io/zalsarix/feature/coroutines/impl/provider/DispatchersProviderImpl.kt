package io.zalsarix.feature.coroutines.impl.provider

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

 class DispatchersProviderImpl : DispatchersProvider {


    /**
     * Immediate runs the block in place when it is already on the main thread, instead of
     * dispatching it again.
     */
    val mainDispatcher: MainCoroutineDispatcher =
        Dispatchers.Main.immediate


    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun getMain(): MainCoroutineDispatcher = mainDispatcher

    override fun getIO(): CoroutineDispatcher = ioDispatcher

}
