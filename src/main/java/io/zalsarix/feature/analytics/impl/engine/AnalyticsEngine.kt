/*
 * Contract each analytics backend implements to record one named event with optional parameters.
 */
package io.zalsarix.feature.analytics.impl.engine

import io.zalsarix.feature.analytics.api.models.AnalyticsParam

interface AnalyticsEngine {
    fun logEvent(eventName: String, params: Set<AnalyticsParam>?)
}
