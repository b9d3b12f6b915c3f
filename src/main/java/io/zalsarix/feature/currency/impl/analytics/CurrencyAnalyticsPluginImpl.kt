/*
 * Tracks currency changes by sending a fixed event through the analytics gateway.
 */
package io.zalsarix.feature.currency.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.Engine

class CurrencyAnalyticsPluginImpl constructor(val analyticsGateway: AnalyticsGateway) :
    CurrencyAnalyticsPlugin {
    override fun trackCurrencyChange() {
        // Each call sends one event; repeated calls are not filtered.
        analyticsGateway.sendToEngine(Engine.DD, "tc_other_change_conversion_currency")
    }

}
