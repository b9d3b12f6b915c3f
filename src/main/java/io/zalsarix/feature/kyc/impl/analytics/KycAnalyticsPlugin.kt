/*
 * Declares the two KYC analytics events: a general KYC event and the flow start.
 */
package io.zalsarix.feature.kyc.impl.analytics

interface KycAnalyticsPlugin {
    fun trackKyc()
    fun onStart()
}
