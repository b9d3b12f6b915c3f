/*
 * Reads the config map and applies partial updates, returning the keys that were changed.
 */
package io.zalsarix.feature.remote.config.api.domain

import io.reactivex.Single

interface RemoteConfigInteractor {
	fun getConfig(): Single<Map<String, Any?>>

	fun updateConfig(partial: Map<String, Any?>): Single<List<String>>
}
