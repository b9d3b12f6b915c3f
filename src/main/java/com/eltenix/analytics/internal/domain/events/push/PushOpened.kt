/*
 * Holds a push-opened event and renders it two ways: getJson gives a compact JSON string, and
 * toString gives a tab-indented text block. Both leave out sessionId and button when they are
 * null.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class PushOpened(
    override val code: String = "po",
    val timestamp: Long = System.currentTimeMillis(),
    val sessionId: Long?,
    val pushId: Int,
    val button: String? = null
) : IEncodable {

    override fun getJson(): String {
        val json = JSONObject()
        // Each key is added only once, so accumulate behaves like put here; adding a key twice
        // would turn its value into an array.
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        sessionId?.let { json.accumulate("sessionId", it) }
        json.accumulate("pushId", pushId)
        button?.let { json.accumulate("button", it) }
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        sessionId?.let { buffer.append("\t sessionId: $it\n") }
        buffer.append("\t pushId: $pushId\n")
        button?.let { buffer.append("\t button: $it\n") }
        return buffer.toString()
    }
}
