/*
 * Identifies push payload handlers by a string key and lets each one decide whether it accepts a
 * payload. Equality and hashing use only the concrete class and the key, so two instances built
 * separately count as the same subscriber.
 */
package io.zalsarix.feature.push.api

abstract class PayloadSubscriber {
    abstract val key: String

    abstract fun matches(payload: Map<String, String>): Boolean

    /**
     * Final, so no subclass can change this rule: same concrete class plus same key means equal,
     * whatever the matching logic is.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subscriber of another subclass is never equal to this one, even when the keys match.
        if (javaClass != other?.javaClass) return false

        other as PayloadSubscriber

        return key == other.key
    }

    final override fun hashCode(): Int {
        return key.hashCode()
    }

    companion object {
        /**
         * A subscriber under [key] that takes the payloads [predicate] accepts.
         */
        fun create(key: String, predicate: (Map<String, String>) -> Boolean): PayloadSubscriber =
            PredicatePayloadSubscriber(key, predicate)
    }
}
