// Stand-in for the analytics SDK's public API (not served by any registry here): the user card
// keeps the last value set under each key.
package com.eltenix.analytics.external.people

object DTDUserCard {
    val values: MutableMap<String, Any> = linkedMapOf()

    fun set(key: String, value: Any) {
        values[key] = value
    }
}
