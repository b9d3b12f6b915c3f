/*
 * Holds a keep-alive event for a session, encoded as JSON and as tab-indented text for logs.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

data class Alive(
    val sessionId: Long
) : IEncodable {
    override val code: String = "al"

    /**
     * Set at construction and excluded from equals, so two Alive objects with the same sessionId
     * compare equal even when their timestamps differ.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() = JSONObject().apply {
            accumulate("code", code)
            accumulate("timestamp", timestamp)
            accumulate("sessionId", sessionId)
        }.toString()

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        return buffer.append("\t sessionId: $sessionId\n").toString()
    }

}
