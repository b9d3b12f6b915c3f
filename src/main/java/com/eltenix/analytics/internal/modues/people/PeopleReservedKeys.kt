/*
 * Lists the reserved people keys with their canonical lowercase names, and finds one
 * case-insensitively, returning null when nothing matches.
 */
package com.eltenix.analytics.internal.modues.people

enum class PeopleReservedKeys(val value: String) {
    Cheater("cheater"),
    Tester("tester");

    companion object {
        fun contains(key: String): PeopleReservedKeys? {
            for (k in values()) {
                if (k.value.equals(key, true))
                    return k
            }
            return null
        }
    }
}
