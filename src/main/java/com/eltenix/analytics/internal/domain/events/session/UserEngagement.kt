/*
 * Describes a user-engagement event with code "ue", carrying a session id, level, length and
 * optional in-progress names. getJson serializes it to JSON and toString to indented text.
 */
package com.eltenix.analytics.internal.domain.events.session

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class UserEngagement(val sessionId: Long,

    val level: Int,

    val length: Long,

    val inProgress: List<String>?) : IEncodable {

    /**
     * This is declared in the body, so unlike the constructor values it is left out of the data
     * class equals, hashCode and copy. A copy gets a fresh time.
     */
    val timestamp: Long

    override val code: String get() = "ue"

    init { timestamp = System.currentTimeMillis() }

    override fun getJson(): String {

        val obj = JSONObject()

        obj.accumulate("code", code)

        obj.accumulate("timestamp", timestamp)

        obj.accumulate("sessionId", sessionId)

        obj.accumulate("level", level)

        obj.accumulate("length", length)

        // inProgress is written as a JSON array only when it is non-null and has entries, matching
        // the check in toString.
        inProgress?.let {

            if(it.isNotEmpty()) {

                val array = JSONArray()

                for(i in it) {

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

        buffer.append("\t length: " + length + "\n")

        if (!inProgress.isNullOrEmpty()) {

            buffer.append("\t inProgress: " + inProgress + "\n")
        }

        return buffer.toString()
    }
}
