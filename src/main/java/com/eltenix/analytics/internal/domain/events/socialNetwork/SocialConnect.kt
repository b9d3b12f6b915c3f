/*
 * Describes a social-network connection event with code "sc", holding the level, session id,
 * network name and optional in-progress names. getJson renders them as JSON and toString as
 * indented text.
 */
package com.eltenix.analytics.internal.domain.events.socialNetwork

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class SocialConnect(

    val level: Int,

    val sessionId: Long,

    val socialNetwork: String,

    val inProgress: List<String>?
)  : IEncodable{

    override val code = "sc"

    /**
     * Set once at construction from the system clock. Because it is outside the constructor, it
     * plays no part in equals or hashCode, and copy assigns a new value.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun getJson(): String {

        val obj = JSONObject()

        obj.accumulate("code", code)

        obj.accumulate("timestamp", timestamp)

        obj.accumulate("level", level)

        obj.accumulate("sessionId", sessionId)

        obj.accumulate("socialNetwork", socialNetwork)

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

        buffer.append("\t level: " + level + "\n")

        buffer.append("\t sessionId: " + sessionId + "\n")

        buffer.append("\t socialNetwork: " + socialNetwork + "\n")

        // Skips the inProgress line when the list is null or empty, so the JSON and the text omit
        // the same field.
        if (!inProgress.isNullOrEmpty()) {

            buffer.append("\t inProgress: " + inProgress + "\n")
        }

        return buffer.toString()
    }
}
