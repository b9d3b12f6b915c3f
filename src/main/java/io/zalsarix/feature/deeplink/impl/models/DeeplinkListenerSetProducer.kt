/*
 * Declares a read-only source for a set of deeplink listeners.
 */
package io.zalsarix.feature.deeplink.impl.models

import io.zalsarix.feature.deeplink.api.OnDeeplinkListener

interface DeeplinkListenerSetProducer {

    val deeplinkListenerSet: Set<OnDeeplinkListener>
}
