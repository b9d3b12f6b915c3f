/*
 * Exposes the AppsFlyer device identifier as a plain, non-null string.
 */
package io.zalsarix.feature.analytics.api.data

interface AppsFlyerUIDProvider {
    val appsFlyerUid: String
}
