/*
 * Sends analytics events, either as a full event or as a bare event name to a single engine.
 */
package io.zalsarix.feature.analytics.api.gateway

import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine

interface AnalyticsGateway {
    fun logEvent(event: AnalyticsEvent)
    fun sendToEngine(engine: Engine, eventName: String)
}
