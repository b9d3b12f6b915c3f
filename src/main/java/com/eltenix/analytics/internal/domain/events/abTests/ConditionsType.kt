/*
 * Two condition types, each with a text value, and a lookup by that value.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class ConditionsType(val value: String) {
    BACKEND("backend"),
    LOCAL("local");

    companion object {
        /**
         * Matching ignores case; an unknown key gives null.
         */
        fun getConditionType(key: String): ConditionsType? = values()
            .find { it.value.equals(key, true) }
    }
}
