/*
 * Reports each event as a DTDAnalytics custom event, copying every parameter into the event's
 * parameter object.
 */
package io.zalsarix.feature.analytics.impl.engine

import com.eltenix.analytics.external.analytics.DTDAnalytics
import com.eltenix.analytics.external.analytics.DTDCustomEventParameters
import io.zalsarix.feature.analytics.api.models.AnalyticsParam

class ElteNixAnalyticsEngine : AnalyticsEngine {

    override fun logEvent(eventName: String, params: Set<AnalyticsParam>?) {
        DTDAnalytics.customEvent(
            eventName,
            DTDCustomEventParameters().apply {
                // A null set sends the event with an empty parameter object.
                params?.forEach { (key, value) ->
                    add(key, value)
                }
            }
        )
    }
}
