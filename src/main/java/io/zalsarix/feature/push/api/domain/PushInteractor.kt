/*
 * Manages payload subscribers, routes an incoming payload with a Context, and clears the posted
 * notifications.
 */
package io.zalsarix.feature.push.api.domain

import android.content.Context
import io.zalsarix.feature.push.api.PayloadSubscriber

interface PushInteractor {

    fun subscribe(subscriber: PayloadSubscriber)

    fun unsubscribe(subscriber: PayloadSubscriber)

    fun dispatchMessage(context: Context, payload: Map<String, String>)

    fun clearNotifications(context: Context)
}
