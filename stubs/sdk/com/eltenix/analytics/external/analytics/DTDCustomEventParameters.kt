// Stand-in for the analytics SDK's public API (not served by any registry here): the parameters
// of one custom event, kept in the order they were added.
package com.eltenix.analytics.external.analytics

class DTDCustomEventParameters {
    val values: MutableMap<String, String> = linkedMapOf()

    fun add(key: String, value: String) {
        values[key] = value
    }

    override fun toString(): String = values.toString()
}
