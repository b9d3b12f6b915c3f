/*
 * Represents an ad revenue event in two forms: a JSON string used as the payload and tab-indented
 * text for logs. The JSON is rebuilt on every read of json, while timestamp is captured once, when
 * the object is constructed.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONArray
import org.json.JSONObject

data class AdImpression(
    val sessionId: Long,
    val network: String,
    val revenue: Double,
    val source: String?,
    val placement: String?,
    val unit: String?,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = "adrv"

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy. A copy therefore
     * reads a new time from the clock.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() = JSONObject().apply {
            accumulate("code", code)
            accumulate("timestamp", timestamp)
            accumulate("sessionId", sessionId)
            accumulate("ad_network", network)
            accumulate("revenue", revenue)
            accumulate("source", source)
            accumulate("placement", placement)
            accumulate("ad_unit", unit)

            // The inProgress key is written only when the list has at least one element. A null
            // list and an empty list both leave the key out.
            if (!inProgress.isNullOrEmpty()) {
                accumulate(
                    "inProgress",
                    JSONArray().apply {
                        inProgress.forEach { put(it) }
                    }
                )
            }
        }.toString()

    override fun toString(): String {
        val buffer = StringBuffer("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t sessionId: $sessionId\n")
        buffer.append("\t ad_network: $network\n")
        buffer.append("\t revenue: $revenue\n")
        // Each optional field appears in the text only when it is non-null.
        if (source != null) {
            buffer.append("\t source: $source\n")
        }
        if (placement != null) {
            buffer.append("\t placement: $placement\n")
        }
        if (unit != null) {
            buffer.append("\t ad_unit: $unit\n")
        }
        if (!inProgress.isNullOrEmpty()) {
            buffer.append("\t inProgress: $inProgress\n")
        }
        return buffer.toString()
    }

}
