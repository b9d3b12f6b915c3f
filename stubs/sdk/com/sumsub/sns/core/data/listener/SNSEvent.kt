// Stand-in for the Sumsub identity-check SDK (not served by any registry here): an event the SDK
// reports to the app's SNSEventHandler.
package com.sumsub.sns.core.data.listener

sealed class SNSEvent(val eventType: String, val payload: Map<String, Any?>) {
    class SNSEventAnalytics(payload: Map<String, Any?>) : SNSEvent("Analytics", payload)
}
