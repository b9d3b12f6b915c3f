/*
 * Describes a session-start event as an IEncodable with the fixed code "ss". getJson turns its
 * fields into a JSON string, and toString turns them into indented multi-line text.
 */
package com.eltenix.analytics.internal.domain.events.session

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

/**
 * timestamp is a constructor default, so it is read from the clock at construction unless a caller
 * passes one. It also counts in equals, hashCode and copy.
 */
internal data class SessionStart(val timestamp: Long =
    System.currentTimeMillis(),

    val sessionId: Long,

    val level: Int,

    val inProgress: List<String>?) : IEncodable {

    override val code: String get() = "ss"

    override fun getJson(): String {

        val obj = JSONObject()

        obj.accumulate("code", code)

        obj.accumulate("timestamp", timestamp)

        obj.accumulate("sessionId", sessionId)

        obj.accumulate("level", level)

        // A null or empty list leaves the inProgress key out, so emptyList() yields only code,
        // timestamp, sessionId and level.
        inProgress?.let {

            if (it.isNotEmpty()) {

                val array = JSONArray()

                for (i in it) {

                    array.put(i)
                }

                obj.accumulate("inProgress", array)
            }
        }

        return obj.toString()
    }

    override fun toString(): String {

        val buffer = StringBuffer()

        buffer.append("\n\t code: " + code + "\n")

        buffer.append("\t timestamp: " + timestamp + "\n")

        buffer.append("\t sessionId: " + sessionId + "\n")

        buffer.append("\t level: " + level + "\n")

        if (!inProgress.isNullOrEmpty()) {

            buffer.append("\t inProgress: " + inProgress + "\n")
        }

        return buffer.toString()
    }
}
