/*
 * Forwards selected SumSub SDK analytics events to the KYC analytics plugin. Only analytics events
 * whose type is "Analytics" are examined, and all other events are ignored. Only the SDK init
 * event and the status-screen continue click reach the plugin.
 */
package io.zalsarix.feature.kyc.impl.presentation

import com.sumsub.sns.core.data.listener.SNSEvent
import com.sumsub.sns.core.data.listener.SNSEventHandler
import io.zalsarix.feature.kyc.impl.analytics.KycAnalyticsPlugin

internal class SumSubEventHandler(
    private val analyticsPlugin: KycAnalyticsPlugin
) : SNSEventHandler {

    override fun onEvent(event: SNSEvent) {
        if (event is SNSEvent.SNSEventAnalytics && event.eventType == "Analytics") {
            // If the payload is not a map, or its "eventName" entry is missing or not a String,
            // eventName is null and neither branch below matches.
            val map = event.payload as? Map<*, *>?
            val eventName = map?.get("eventName") as? String

            when {
                "msdk:init" == eventName -> {
                    analyticsPlugin.onStart()
                }

                "msdk:ui:statusScreen:continueButton:clicked" == eventName -> {
                    analyticsPlugin.trackKyc()
                }
            }
        }
    }
}
