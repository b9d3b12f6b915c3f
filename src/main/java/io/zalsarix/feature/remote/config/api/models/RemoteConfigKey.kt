/*
 * Key names used in the remote config map.
 */
package io.zalsarix.feature.remote.config.api.models

object RemoteConfigKey {

	const val LAST_RATE_TIME_STAMP = "lastRateTimestamp"
	const val RATING = "rating"
	const val AFID = "appsflyer_id"
	const val GAID = "advertising_id"
}
