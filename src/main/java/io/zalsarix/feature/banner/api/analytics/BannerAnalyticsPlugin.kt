/*
 * Interface for banner analytics plugins; it declares no members.
 */
package io.zalsarix.feature.banner.api.analytics

interface BannerAnalyticsPlugin
