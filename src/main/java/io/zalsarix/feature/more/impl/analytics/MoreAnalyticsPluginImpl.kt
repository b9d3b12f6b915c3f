/*
 * Sends the More screen's page view to the analytics gateway.
 */
package io.zalsarix.feature.more.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine

class MoreAnalyticsPluginImpl(
 private  val analyticsGateway: AnalyticsGateway
): MoreAnalyticsPlugin  {

    override fun trackPageView() {

        // Logs a "page_view" event on the DD engine with param page set to "more".
        analyticsGateway.logEvent((AnalyticsEvent(Engine.DD,"page_view")).addParam("page", "more"))

    }

}
