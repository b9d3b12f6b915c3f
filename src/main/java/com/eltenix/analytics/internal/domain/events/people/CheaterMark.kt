/*
 * Records whether a player is flagged as a cheater in a given session and level. The flag is
 * encoded as JSON under the code "ch" with a creation timestamp, and also as tab-indented text for
 * logging.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class CheaterMark(
    val sessionId: Long,
    val level: Int,
    val cheater: Boolean
) : IEncodable {

    override val code: String = "ch"

    override val json: String
        get() {
            val obj = JSONObject()
            obj.accumulate("code", code)
            obj.accumulate("timestamp", timestamp)
            obj.accumulate("sessionId", sessionId)
            obj.accumulate("level", level)
            obj.accumulate("cheater", cheater)
            return obj.toString()
        }

    /**
     * Set once at construction. It is declared in the body, so it is left out of the data-class
     * equals, hashCode and copy, and a copied mark gets a new time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t sessionId: $sessionId\n")
        buffer.append("\t level: $level\n")
        return buffer.append("\t cheater: $cheater\n").toString()
    }
}
