/*
 * Sends each KYC analytics event by name to the DD engine through the injected AnalyticsGateway:
 * trackKyc sends "kyc" and onStart sends "kyc_start".
 */
package io.zalsarix.feature.kyc.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.Engine

class KycAnalyticsPluginImpl(private val analyticsGateway: AnalyticsGateway) : KycAnalyticsPlugin {
    override fun trackKyc() {
        analyticsGateway.sendToEngine(
            engine = Engine.DD, eventName = "kyc"
        )
    }

    override fun onStart() {
        analyticsGateway.sendToEngine(engine = Engine.DD, eventName = "kyc_start")
    }
}
