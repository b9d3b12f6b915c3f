/*
 * Routes an analytics event to the engine mapped to its Engine key, but only while the
 * marketing-events toggle is on. Delivery runs on one dedicated thread, so callers do not wait and
 * engines receive events in the order they were submitted. sendToEngine wraps a bare event name in
 * an AnalyticsEvent and reuses logEvent.
 */
package io.zalsarix.feature.analytics.impl.gateway

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine
import io.zalsarix.feature.analytics.impl.engine.AnalyticsEngine
import io.zalsarix.feature.analytics.impl.toggle.SendMarketingAnalyticsEventsToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import timber.log.Timber
import java.util.concurrent.Executors

class AnalyticsGatewayImpl(
    private val engines: Map<Engine, AnalyticsEngine>,
) : AnalyticsGateway {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "GatewayAnalyticsThread")
    }

    override fun logEvent(
        event: AnalyticsEvent
    ) {
        if (isToggleEnabled(SendMarketingAnalyticsEventsToggle)) {
            executor.execute {
                // An event whose engine has no entry in the map is dropped without error.
                engines[event.engine]?.logEvent(event.eventName, event.params)
            }
            // Logged as soon as the event is queued, not once it is delivered.
            Timber.tag("sys_analytics").d("Отправка аналитического события: $event")
        }
    }

    override fun sendToEngine(
        engine: Engine,
        eventName: String
    ) {
        if (isToggleEnabled(SendMarketingAnalyticsEventsToggle)) {
            logEvent(
                event = AnalyticsEvent(
                    eventName = eventName,
                    engine = engine,
                )
            )
        }
    }
}
