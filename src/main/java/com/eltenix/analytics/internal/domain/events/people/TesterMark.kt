/*
 * An encodable event under code "tstr" marking whether a session belongs to a tester at a given
 * level, with a timestamp taken when the object is created. The `json` property serializes all
 * five fields as one flat object, and `toString` prints them one per line.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class TesterMark(
    val sessionId: Long,
    val level: Int,
    val tester: Boolean
) : IEncodable {
    override val code: String = "tstr"
    /**
     * Declared in the body, so it is left out of equals and hashCode, and `copy()` stamps a fresh
     * time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jso = JSONObject()
            jso.accumulate("code", code)
            jso.accumulate("timestamp", timestamp)
            jso.accumulate("sessionId", sessionId)
            jso.accumulate("level", level)
            jso.accumulate("tester", tester)
            return jso.toString()
        }

    override fun toString(): String {
        return buildString {
            append("\n\t code: $code\n")
            append("\t timestamp: $timestamp\n")
            append("\t sessionId: $sessionId\n")
            append("\t level: $level\n")
            append("\t tester: $tester\n")
        }
    }
}
