package io.zalsarix.feature.analytics.api.models

/**
 * One analytics event for one engine; params are added one by one and kept sorted.
 */
data class AnalyticsEvent(val engine: Engine, val eventName: String) {
    val params: MutableSet<AnalyticsParam> = sortedSetOf()

    fun addParam(paramName: String, paramValue: String): AnalyticsEvent {
        params.add(AnalyticsParam(paramName, paramValue))
        return this
    }
}
