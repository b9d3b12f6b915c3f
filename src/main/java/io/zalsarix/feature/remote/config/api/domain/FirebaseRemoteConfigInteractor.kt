/*
 * Reads Firebase Remote Config, either as the whole config instance or as a critical update value.
 */
package io.zalsarix.feature.remote.config.api.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single

interface FirebaseRemoteConfigInteractor {
	fun observeConfig(): Single<FirebaseRemoteConfig>

	fun getUpdateCritical(): Int
}
