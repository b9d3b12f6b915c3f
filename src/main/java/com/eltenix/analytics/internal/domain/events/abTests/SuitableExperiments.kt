/*
 * Wraps a mutable list of experiment ids and renders it as a JSON string.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class SuitableExperiments(var suitableExperiments: MutableList<Long>) {
    val json: String
        get() = try {
            JSONObject().apply {
                val array = JSONArray()
                suitableExperiments.onEach { array.put(it) }
                accumulate("suitableExperiments", array)
            }.toString()
        } catch (e: JSONException) {
            Logger.error("suitableExperiments", e)
            "{}"
        }
}
