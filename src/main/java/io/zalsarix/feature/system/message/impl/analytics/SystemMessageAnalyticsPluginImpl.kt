/*
 * Reports a system message to analytics by building an event and passing it to the gateway.
 */
package io.zalsarix.feature.system.message.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

internal class SystemMessageAnalyticsPluginImpl(
    private val gateway: AnalyticsGateway
) : SystemMessageAnalyticsPlugin {

    /**
     * The whole message goes in as its toString text, under the single "message" parameter of a
     * fixed event name.
     */
    override fun track(data: SystemMessage) {
        AnalyticsEvent(Engine.DD, "system_messages_list_on_click")
            .addParam("message", data.toString())
            .also(gateway::logEvent)
    }
}
