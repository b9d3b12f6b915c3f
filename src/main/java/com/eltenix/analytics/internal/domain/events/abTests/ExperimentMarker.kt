/*
 * Pairs an experiment id with a group name and converts it to and from JSON.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

data class ExperimentMarker(
    val idKey: Long,
    val group: String,
) {
    fun toJson() = JSONObject().apply {
        accumulate("id", idKey)
        accumulate("group", group)
    }

    companion object {
        /**
         * Null input gives null; malformed JSON or a missing or mistyped field is logged and also
         * gives null.
         */
        fun fromJson(involved: String?) = try {
            involved?.let { JSONObject(it).run { ExperimentMarker(getLong("id"), getString("group")) } }
        } catch (e: JSONException) {
            Logger.error("EventExperiment", e)
            null
        }
    }
}
