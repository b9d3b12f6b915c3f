/*
 * A key/value pair for an analytics event, serializable and sortable.
 */
package io.zalsarix.feature.analytics.api.models

import java.io.Serializable

data class AnalyticsParam(val key: String, val value: String) : Serializable,
    Comparable<AnalyticsParam> {
    /**
     * Ordering uses the generated toString text, so key text is compared before value text.
     */
    override fun compareTo(other: AnalyticsParam): Int {
        val s1 = this.toString()
        return s1.compareTo(other.toString())
    }
}
