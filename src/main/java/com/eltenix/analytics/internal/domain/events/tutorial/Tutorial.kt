/*
 * Describes a tutorial progress event by level, session, step and an optional list of in-progress
 * items, and serializes it to a JSON string for the IEncodable contract. Equality and hashing use
 * only the four constructor values and leave out timestamp, so events built at different moments
 * with the same data compare equal.
 */
package com.eltenix.analytics.internal.domain.events.tutorial

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

data class Tutorial(
    val level: Int,
    val sessionId: Long,
    val step: Int,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = ""
    /**
     * Set once when the object is built; copy() also gets a fresh timestamp because it is not a
     * constructor property.
     */
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tutorial) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        if (step != other.step) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    /**
     * Builds a new JSONObject on each call, so accumulate stores each key once. When inProgress is
     * null or empty the key is left out; listOf("intro") yields "inProgress":["intro"].
     */
    override fun getJson(): String {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("level", level)
        jsonObject.accumulate("sessionId", sessionId)
        jsonObject.accumulate("step", step)
        inProgress?.let {
            if(it.isNotEmpty()) {
                val jsonInProgress = JSONArray()
                it.forEach { jsonInProgress.put(it) }
                jsonObject.accumulate("inProgress", jsonInProgress)
            }
        }
        return jsonObject.toString()
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    /**
     * Multi-line form for logging; like getJson, it omits inProgress when that list is null or
     * empty.
     */
    override fun toString(): String = buildString {
        append("\n\t code: $code\n")
        append("\t timestamp: $timestamp\n")
        append("\t level: $level\n")
        append("\t sessionId: $sessionId\n")
        append("\t step: $step\n")
        inProgress?.let {
            if(it.isNotEmpty()) {
                append("\t inProgress: $inProgress\n")
            }
        }
    }
}
