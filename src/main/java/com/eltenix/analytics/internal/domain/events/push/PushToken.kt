/*
 * Holds a push token with its allowed flag and renders it as a compact JSON string or a
 * tab-indented text block; unlike the other push events, sessionId is passed through without a
 * null check.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class PushToken(
    override val code: String = "pt",
    val timestamp: Long = System.currentTimeMillis(),
    val sessionId: Long?,
    val token: String,
    val isAllowed: Boolean
) : IEncodable {
    override fun getJson(): String {
        val json = JSONObject()
        json.accumulate("code", "pt")
        json.accumulate("timestamp", timestamp)
        json.accumulate("sessionId", sessionId)
        json.accumulate("token", token)
        json.accumulate("isAllowed", isAllowed)
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        // A null sessionId prints here as the text "null", so this line is always present.
        buffer.append("\t sessionId: $sessionId\n")
        buffer.append("\t token: $token\n")
        return buffer.append("\t isAllowed: $isAllowed\n").toString()
    }
}
