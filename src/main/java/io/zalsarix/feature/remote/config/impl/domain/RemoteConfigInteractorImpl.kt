/*
 * Delegates to the repository's config object and adds logging. Reads return a mutable copy of the
 * config map. Updates are reduced to the list of keys in the map the repository returns.
 */
package io.zalsarix.feature.remote.config.impl.domain

import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor
import io.zalsarix.feature.remote.config.impl.data.RemoteConfigRepositoryImpl
import io.reactivex.Single
import timber.log.Timber

class RemoteConfigInteractorImpl(
	private val repository: RemoteConfigRepositoryImpl
) : RemoteConfigInteractor {

	override fun getConfig(): Single<Map<String, Any?>> {
		return repository.config.getConfig().map<Map<String, Any?>> { params ->
			params.toMutableMap()
		}.doOnSuccess {
			Timber.tag("coinWallet")
			Timber.d(it.toString())
		}
	}

	override fun updateConfig(partial: Map<String, Any?>): Single<List<String>> {
		return repository.config.updateConfig(partial)
			.map { updated -> updated.keys.toList() }
			.doOnSuccess { targets ->
				Timber.tag("rateMessage")
				Timber.d(
					"RemoteConfigInteractor.updateConfig from %s to %s targets: %s",
					partial,
					0,
					targets.joinToString(" ")
				)
			}
	}

	companion object {
		private const val defaultFlag = 0
	}
}
