/*
 * Wraps a FirebaseRemoteConfig instance. The constructor sets the fetch interval and the defaults,
 * and the methods read from that same instance.
 */
package io.zalsarix.feature.remote.config.impl.domain

import com.casheron.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposables

class FirebaseRemoteConfigInteractorImpl(
	private val remoteConfig: FirebaseRemoteConfig
) : FirebaseRemoteConfigInteractor {

	init {
		// 20 * 60 gives a minimum fetch interval of 1200 seconds. Both setters are asynchronous
		// and the constructor does not wait for them.
		remoteConfig.setConfigSettingsAsync(
			FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(MIN_FETCH_INTERVAL_SECONDS)
				.build()
		)

		remoteConfig.setDefaultsAsync(R.xml.remote_config)
	}

	/**
	 * Emits the held instance as soon as a subscriber arrives and completes at once. It starts no
	 * fetch or activation.
	 */
	override fun observeConfig(): Single<FirebaseRemoteConfig> {
		return Single.fromObservable(ObservableSource<FirebaseRemoteConfig> { observer ->
			observer.onSubscribe(Disposables.empty())
			observer.onNext(remoteConfig)
			observer.onComplete()
		})
	}

	override fun getUpdateCritical(): Int {
		val update: Long = remoteConfig.getLong("android_update_critical")
		// toInt keeps only the low 32 bits of the Long.
		return update.toInt()
	}

	companion object {
		private const val defaultFlag = 0
		private const val MIN_FETCH_INTERVAL_SECONDS: Long = 20 * 60
	}
}
