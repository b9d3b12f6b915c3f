/*
 * Feature flag that the gateway checks before sending any analytics event.
 */
package io.zalsarix.feature.analytics.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

object SendMarketingAnalyticsEventsToggle : Toggle
