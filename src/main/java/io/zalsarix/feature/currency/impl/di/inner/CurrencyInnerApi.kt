package io.zalsarix.feature.currency.impl.di.inner

import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin

/**
 * Inner API. Extends [CurrencyFeatureApi] with the analytics plugin used inside the feature.
 */
interface CurrencyInnerApi : CurrencyFeatureApi {
    /**
     * Kept off CurrencyFeatureApi, so modules seeing only that API cannot reach it.
     */
    val analyticsPlugin: CurrencyAnalyticsPlugin
}
