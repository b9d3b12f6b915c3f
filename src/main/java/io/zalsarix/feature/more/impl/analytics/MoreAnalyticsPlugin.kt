/*
 * Defines an analytics hook for the More screen's page view.
 */
package io.zalsarix.feature.more.impl.analytics

interface MoreAnalyticsPlugin {
    fun trackPageView()
}
