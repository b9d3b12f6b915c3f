package io.zalsarix.feature.push.api.domain

import android.content.Context
import io.zalsarix.feature.push.api.PredicatePayloadSubscriber

interface PushInteractor {

    /**
     * Subscribers are compared by class and key, never by predicate.
     */
    fun subscribe(subscriber: PredicatePayloadSubscriber)

    fun unsubscribe(subscriber: PredicatePayloadSubscriber)

    fun dispatchMessage(context: Context, payload: Map<String, String>)

    fun clearNotifications(context: Context)
}
