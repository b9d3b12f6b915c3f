/*
 * Wraps a version string; two instances are equal exactly when their strings match, and hash codes
 * follow the string.
 */
package com.eltenix.analytics.internal.helpfultools

data class Version(val version: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        return version.hashCode()
    }
}
