/*
 * Describes a custom analytics event and serializes it to a JSON string tagged with the code ce.
 * The timestamp is fixed when the object is created, while json rebuilds the string on every read.
 * The parameters and inProgress keys are added only when they hold entries. equals and hashCode
 * ignore timestamp and code, and toString gives an indented text form.
 */
package com.eltenix.analytics.internal.domain.events.customEvent

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class CustomEvent(
    val level: Int,
    val sessionId: Long,
    val name: String,
    val parameters: Map<String, Any>? = null,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "ce"

    /**
     * Captured once at construction in epoch milliseconds, so repeated json reads carry the same
     * value. It is excluded from equals and hashCode, so two events built at different times with
     * the same fields compare equal.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val json = JSONObject()
            json.accumulate("code", code)
            json.accumulate("timestamp", timestamp)
            json.accumulate("level", level)
            json.accumulate("sessionId", sessionId)
            json.accumulate("name", name)

            // A null or empty map leaves the parameters key out entirely. Otherwise each entry
            // becomes a key of a nested object.
            parameters?.apply {
                if (isNotEmpty()) {
                    val parametersJson = JSONObject()
                    for ((key, value) in this) {
                        parametersJson.accumulate(key, value)
                    }
                    json.accumulate("parameters", parametersJson)
                }
            }

            // A null or empty list leaves inProgress out. Otherwise the strings go into a JSON
            // array in list order.
            if (inProgress?.isNotEmpty() == true) {
                val inProgressJson = JSONArray()
                for (timeEvent in inProgress) {
                    inProgressJson.put(timeEvent)
                }
                json.accumulate("inProgress", inProgressJson)
            }

            return json.toString()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomEvent) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        if (name != other.name) return false

        // Map and list equality compare contents, not identity, and two nulls are equal.
        if (parameters != other.parameters) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (parameters?.hashCode() ?: 0)
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("\n").append("\t code: ").append(code).append("\n")
        sb.append("\t timestamp: ").append(timestamp).append("\n")
        sb.append("\t level: ").append(level).append("\n")
        sb.append("\t sessionId: ").append(sessionId).append("\n")
        sb.append("\t name: ").append(name).append("\n")
        // Entries with an empty key are skipped here, although json still includes them.
        parameters?.also { parameters ->
            if (parameters.isNotEmpty()) {
                sb.append("\t parameters: \n")
                parameters.map { entry ->
                    if (entry.key.isNotEmpty()) {
                        val key = entry.key
                        val value = entry.value
                        sb.append("\t\t").append("parameter key: $key value: $value").append(" \n")
                    }
                }
            }
        }
        // The list is appended through its own toString form.
        inProgress?.also { timers ->
            if (timers.isNotEmpty()) {
                sb.append("\t inProgress: ").append(timers).append("\n")
            }
        }
        return sb.toString()
    }
}
