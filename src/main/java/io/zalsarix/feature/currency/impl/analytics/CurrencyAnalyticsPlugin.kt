/*
 * Contract for recording an analytics event when the currency changes.
 */
package io.zalsarix.feature.currency.impl.analytics

interface CurrencyAnalyticsPlugin {
    fun trackCurrencyChange()
}
