/*
 * Extends the public feature API with the analytics plugin, so implementation code gets both from
 * one dependency.
 */
package io.zalsarix.feature.system.message.impl.di.inner

import io.zalsarix.feature.system.message.api.di.SystemMessageFeatureApi
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin

/** Внутренний публичный API implementation-модуля. */
interface SystemMessageInnerApi : SystemMessageFeatureApi {

    fun analyticsPlugin(): SystemMessageAnalyticsPlugin

}
