/*
 * Names the audience condition sources and maps a key to one of them, ignoring case, or to null
 * when none matches.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class AudienceKeys(val value: String) {
    DI("di"), BACKEND("backend"), PL("pl");

    companion object {
        fun getConditionType(key: String): AudienceKeys? {
            return values().firstOrNull {
                it.value.equals(key, true)
            }
        }
    }
}
