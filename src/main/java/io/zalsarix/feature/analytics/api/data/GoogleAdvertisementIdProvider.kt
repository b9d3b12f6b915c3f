/*
 * Supplies the Google advertising identifier as a non-null string on request.
 */
package io.zalsarix.feature.analytics.api.data

interface GoogleAdvertisementIdProvider {
    fun getId(): String
}
