/*
 * Pairs a key with any value and writes both as fields of a new JSON object.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import org.json.JSONObject

data class Comparison(
    val key: String,
    val value: Any,
) {
    fun toJson() = JSONObject().apply {
        accumulate("key", key)
        accumulate("value", value)
    }
}
