/*
 * Maps condition operators to their text symbols.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class AbTestsConditions(val value: String) {
    IN("IN"),
    NOT_IN("NOT IN"),
    LESS("<"),
    MORE(">"),
    EQUALS("=="),
    NOT_EQUALS("!="),
    MORE_OR_EQUAL(">="),
    LESS_OR_EQUAL("<="),
    BOOLEAN("boolean");

    companion object {
        /**
         * Returns the first constant in declaration order whose symbol contains key,
         * case-sensitively. For example, ">" gives MORE, not MORE_OR_EQUAL, and no match gives
         * null.
         */
        fun contains(key: String): AbTestsConditions? {
            values().forEach {
                if (it.value.contains(key, false)){
                    return it
                }
            }
            return null
        }
    }
}
