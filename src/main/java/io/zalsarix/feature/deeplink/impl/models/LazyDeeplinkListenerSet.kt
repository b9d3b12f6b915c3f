/*
 * Supplies the listener set from injected providers, calling each provider only when the set is
 * first read.
 */
package io.zalsarix.feature.deeplink.impl.models

import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class LazyDeeplinkListenerSet @Inject constructor(
    private val providers: Set<@JvmSuppressWildcards Provider<OnDeeplinkListener>>
) : DeeplinkListenerSetProducer {
    /**
     * Built once per instance; the result is reused afterwards, and duplicates collapse in toSet.
     */
    private val initializedListeners by lazy { providers.map { it.get() }.toSet() }

    override val deeplinkListenerSet: Set<OnDeeplinkListener>
        get() = initializedListeners
}
