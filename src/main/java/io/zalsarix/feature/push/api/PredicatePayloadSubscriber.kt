/*
 * Adapts a lambda into a keyed subscriber, and `matches` just returns the lambda's result.
 */
package io.zalsarix.feature.push.api

class PredicatePayloadSubscriber(
    override val key: String,
    private val predicate: (Map<String, String>) -> Boolean
) : PayloadSubscriber() {

    override fun matches(payload: Map<String, String>): Boolean {
        return predicate(payload)
    }
}
