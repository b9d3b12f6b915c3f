/*
 * Builds the "ts" event recording whether tracking is allowed, as a JSON string or indented text.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

internal data class TrackingStatus(val trackingAllowed: Boolean)  : IEncodable {

    override val code = "ts"
    /**
     * Taken at construction and left out of data-class equality, so two events with the same flag
     * compare equal.
     */
    val timestamp = System.currentTimeMillis()

    override fun getJson(): String {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("trackingAllowed", trackingAllowed)

        return jsonObject.toString()
    }

    override fun toString(): String {
        return StringBuffer().apply {
            append("\n\t code: $code\n")
            append("\t timestamp: $timestamp\n")
            append("\t trackingAllowed: $trackingAllowed\n")
        }.toString()
    }
}
