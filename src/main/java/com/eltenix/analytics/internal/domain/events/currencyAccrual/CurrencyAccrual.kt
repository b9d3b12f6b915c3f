/*
 * Holds currency taken in during a session as an event with code "ca", split into bought and
 * earned maps keyed first by source and then by resource name. The json getter builds the JSON
 * anew on each read and nests a section for bought or earned only when that map is non-empty. Each
 * inner map goes through the json extension. The timestamp is set at creation and is left out of
 * equality.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.domain.events.json
import org.json.JSONObject

internal data class CurrencyAccrual(
    val level: Int,
    val bought: Map<String, Map<String, Long>>? = null,
    val earned: Map<String, Map<String, Long>>? = null,
    val sessionId: Long
) : IEncodable {

    override val code: String = "ca"
    /**
     * A var set at construction, so it can be overwritten later; equals and hashCode ignore it
     * either way.
     */
    var timestamp = System.currentTimeMillis()

    override val json: String
        get() = JSONObject().apply {
            accumulate("code", code)
            accumulate("timestamp", timestamp)
            accumulate("level", level)
            if (!bought.isNullOrEmpty()) {
                // Inside this initializer the name bought still means the property, because the
                // local of the same name is not in scope until its declaration ends.
                val bought = JSONObject().apply {
                    bought.forEach { (s, map) ->
                        accumulate(s, map.json)
                    }
                }
                accumulate("bought", bought)
            }
            if (!earned.isNullOrEmpty()) {
                val earned = JSONObject().apply {
                    earned.forEach { (s, map) ->
                        accumulate(s, map.json)
                    }
                }
                accumulate("earned", earned)
            }
            // Written after the maps, but a JSON object has no key order, so where it lands makes
            // no difference to readers.
            accumulate("sessionId", sessionId)
        }.toString()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyAccrual) return false

        if (level != other.level) return false
        if (bought != other.bought) return false
        if (earned != other.earned) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + (bought?.hashCode() ?: 0)
        result = 31 * result + (earned?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("\n\t code: ", code, "\n")
        append("\t timestamp: ", timestamp, "\n")
        append("\t level: ", level, "\n")
        append("\t sessionId: ", sessionId, "\n")
        if (!bought.isNullOrEmpty()) {
            append("\t bought: \n")
            bought.prepareString(this)
        }
        if (!earned.isNullOrEmpty()) {
            append("\t earned: \n")
            earned.prepareString(this)
        }
    }

    /**
     * For {"shop": {"gold": 5}} this writes a source line for shop, a resources header and then
     * "resource: gold amount: 5", each indented one tab deeper than the last.
     */
    private fun Map<String, Map<String, Long>>.prepareString(builder: StringBuilder) {
        forEach { (source, resource) ->
            builder.append("\t\tsource: ", source, " ", "\n\t\tresources:\n")
            resource.forEach { (name, amount) ->
                builder.append("\t\t\tresource: ", name, " amount: ", amount, " ", "\n")
            }
        }
    }
}
