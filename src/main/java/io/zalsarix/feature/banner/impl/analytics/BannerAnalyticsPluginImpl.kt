/*
 * Implements BannerAnalyticsPlugin around a constructor-injected AnalyticsGateway and declares no
 * members of its own.
 */
package io.zalsarix.feature.banner.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.banner.api.analytics.BannerAnalyticsPlugin

class BannerAnalyticsPluginImpl(
    private val analyticsGateway: AnalyticsGateway
) : BannerAnalyticsPlugin {
}
