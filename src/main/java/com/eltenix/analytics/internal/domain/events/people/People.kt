/*
 * Builds a people event under code "pl" that carries a level, a session, an optional parameter map
 * and an optional list of in-progress names. The json getter serializes it for sending and
 * toString gives indented log text, and both read the same fields. The parameter map is converted
 * by jsonForSending before it is placed in the object.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

data class People(
    val level: Long,
    val sessionId: Long,
    val parameters: Map<String, PeopleParameter>?,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = "pl"

    /**
     * Captured at construction and left out of data-class equality, so two events with equal
     * fields can carry different times.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val obj = JSONObject()
            obj.accumulate("code", code)
            obj.accumulate("timestamp", timestamp)
            obj.accumulate("level", level)
            obj.accumulate("sessionId", sessionId)
            // A null map is written as an explicit JSON null, so the "parameters" key is always
            // present, while an empty map is still passed to jsonForSending.
            if (parameters == null) {
                obj.accumulate("parameters", JSONObject.NULL)
            } else {
                obj.accumulate("parameters", jsonForSending(parameters))
            }
            // Unlike "parameters", this key is left out entirely when the list is null or empty.
            if (!inProgress.isNullOrEmpty()) {
                val arr = JSONArray()
                inProgress.forEach { arr.put(it) }
                obj.accumulate("inProgress", arr)
            }
            return obj.toString()
        }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t level: $level\n")
        buffer.append("\t sessionId: $sessionId\n")
        // The log text skips parameters when the map is null or empty and prints one key with its
        // getValue() per line.
        if (!parameters.isNullOrEmpty()) {
            buffer.append("\t parameters: \n")
            buffer.append(
                parameters.map { "\t\tkey: ${it.key} value: ${it.value.getValue()}" }.joinToString(",\n")
            )
        }
        if (!inProgress.isNullOrEmpty()) {
            buffer.append("\n\t inProgress: $inProgress\n")
        }
        return buffer.toString()
    }
}
