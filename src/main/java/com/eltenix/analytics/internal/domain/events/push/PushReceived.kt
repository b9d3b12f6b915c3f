/*
 * Holds a push-received event and renders it as a compact JSON string or a tab-indented text
 * block, with the same fields in the same order in both.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class PushReceived(
    override val code: String = "pr",
    val timestamp: Long = System.currentTimeMillis(),
    val sessionId: Long?,
    val pushId: Int
) : IEncodable {

    override fun getJson(): String {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        // Without a session, the sessionId key is left out entirely rather than written as null.
        sessionId?.let { json.accumulate("sessionId", it) }
        json.accumulate("pushId", pushId)
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        sessionId?.let { buffer.append("\t sessionId: $it\n") }
        return buffer.append("\t pushId: $pushId\n").toString()
    }
}
