/*
 * Holds one purchase paid in virtual currency as an event with code "vp" and turns it into a JSON
 * string through the json getter, which builds a fresh JSONObject on every read. The timestamp is
 * taken once, when the object is created, and is written into the JSON and toString. The custom
 * equals and hashCode leave it out, so two payments with the same fields but made at different
 * times compare equal.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.domain.events.addToJson
import org.json.JSONArray
import org.json.JSONObject

internal data class VirtualCurrencyPayment(
    val level: Int,
    val sessionId: Long,
    val purchaseAmount: Long,
    val purchasePrice: Map<String, Long>,
    val purchaseType: String,
    val purchaseId: String,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "vp"
    /**
     * Declared in the body rather than the constructor, so copy() gives the copy a new creation
     * time instead of carrying this one over.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() = JSONObject().apply {
            accumulate("code", code)
            accumulate("timestamp", timestamp)
            accumulate("level", level)
            accumulate("sessionId", sessionId)
            accumulate("purchaseAmount", purchaseAmount)
            addToJson("purchasePrice", purchasePrice, this)
            accumulate("purchaseType", purchaseType)
            accumulate("purchaseId", purchaseId)
            // With inProgress null or empty, the "inProgress" key is left out entirely instead of
            // being written as an empty array.
            if (!inProgress.isNullOrEmpty()) {
                val array = JSONArray()
                for (progress in inProgress) {
                    array.put(progress)
                }
                // accumulate only turns a value into an array when the key already exists, and
                // each key here is added once, so each call acts as a plain put.
                accumulate("inProgress", array)
            }
        }.toString()

    /**
     * Compares every constructor property but neither code nor timestamp, and hashCode below uses
     * the same fields so equal payments hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VirtualCurrencyPayment) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        if (purchaseAmount != other.purchaseAmount) return false
        if (purchasePrice != other.purchasePrice) return false
        if (purchaseType != other.purchaseType) return false
        if (purchaseId != other.purchaseId) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + purchaseAmount.hashCode()
        result = 31 * result + purchasePrice.hashCode()
        result = 31 * result + purchaseType.hashCode()
        result = 31 * result + purchaseId.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString() = buildString {
        append("\n\t code: ", code, "\n")
        append("\t timestamp: ", timestamp, "\n")
        append("\t level: ", level, "\n")
        append("\t sessionId: ", sessionId, "\n")
        append("\t purchaseAmount: ", purchaseAmount, "\n")
        // The price section is skipped for an empty map, so it only shows when at least one
        // currency was spent.
        if (purchasePrice.isNotEmpty()) {
            append("\t purchasePrice: \n")
            purchasePrice.forEach { (key, value) ->
                append("\t\t ", "parameter key: ", key, " value: ", value, "\n")
            }
        }
        append("\t purchaseType: ", purchaseType, "\n")
        append("\t purchaseId: ", purchaseId, "\n")
        if (!inProgress.isNullOrEmpty()) append("\t inProgress: ", inProgress, "\n")
    }
}
