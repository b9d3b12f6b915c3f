/*
 * Describes one condition tied to an event code and a search path, and serializes it to JSON with
 * its comparison nested inside.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import org.json.JSONArray
import org.json.JSONObject

data class Condition(
    var eventCode: String = "",
    val searchPath: MutableList<String> = mutableListOf(),
    var conditionsType: ConditionsType,
    var comparison: Comparison,
    var isChecked: Boolean = false,
) {
    /**
     * isChecked is not written; eventCode goes under the key "code".
     */
    fun toJson() = JSONObject().apply {
        accumulate("code", eventCode)
        accumulate("searchPath", JSONArray().apply {
            searchPath.forEach { put(it) }
        })
        accumulate("conditionsType", conditionsType)
        accumulate("comparison", comparison.toJson())
    }
}
