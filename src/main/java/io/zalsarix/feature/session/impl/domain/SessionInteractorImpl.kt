/*
 * Ends and clears user sessions and sends a DTD token after login. sendDtdToken first cancels
 * every WorkManager job and the prelogin notifications. It then passes the token to analytics
 * identify and runs a remote-config chain whose steps are SessionCallback instances. The
 * disposables field is shared with SessionCallback, which adds its resend subscription there.
 * destroySessionCo logs out on the IO dispatcher and always calls clearSession afterwards.
 */
package io.zalsarix.feature.session.impl.domain

import android.app.NotificationManager
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.impl.data.MultiRoleAdapter
import io.zalsarix.feature.remote.service.impl.data.ResponseUnwrapper
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.session.impl.analytics.SessionAnalyticsPlugin
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.WorkManagerProvider
import io.zalsarix.lib.common.prelogin.models.PreloginNotification
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class SessionInteractorImpl(
	private val analyticsInteractor: AnalyticsInteractor,
	val appsFlyerUIDProvider: AppsFlyerUIDProvider,
	val brokerRepository: BrokerRepository,
	private val dispatchersProvider: DispatchersProvider,
	val advertisementIdProvider: GoogleAdvertisementIdProvider,
	private val notificationManager: NotificationManager,
	private val preferences: PreferencesContainer,
	val remoteConfigInteractor: RemoteConfigInteractor,
	val schedulersProvider: RxSchedulersProvider,
	private val sessionAnalyticsPlugin: SessionAnalyticsPlugin,
	private val supportInteractor: SupportInteractor,
	private val tokenStorage: TokenStorage,
	private val workManagerProvider: WorkManagerProvider,
) : SessionInteractor {

    companion object {
        const val DEFAULT_VALUE = 0
    }

	/**
	 * Holds the subscriptions started by sendDtdToken and by the kind 0 callback.
	 */
	val disposables = CompositeDisposable()

	init {
		CoroutineScope(SupervisorJob() + dispatchersProvider.ioScheduler)
	}

	override suspend fun destroySessionCo() {
		withContext(dispatchersProvider.ioScheduler) {
			// doFinally runs clearSession whether logout completes or fails, and await suspends
			// until it ends, rethrowing any logout error.
			brokerRepository.logout().doFinally { clearSession() }.await()
		}
	}

	override fun sendDtdToken(token: String) {
		workManagerProvider.getWorkManager().cancelAllWork()
		listOf(
			PreloginNotification.First,
			PreloginNotification.Second,
			PreloginNotification.Third,
			PreloginNotification.Fourth
		).forEach { notificationManager.cancel("prelogin_tag", it.id) }
		analyticsInteractor.identify(token, SessionCallback(this, 0))
		// Fills in missing advertising and AppsFlyer ids in the remote config
		val completable = remoteConfigInteractor.getConfig()
			.map(MultiRoleAdapter(SessionCallback(this, 1), 23))
			.filter(MultiRoleAdapter(ResponseUnwrapper(27), 24))
			.flatMapCompletable(MultiRoleAdapter(SessionCallback(this, 2), 25) as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>)
		disposables.add(
			completable.subscribeOn(schedulersProvider.ioScheduler)
				.observeOn(schedulersProvider.mainScheduler)
				.subscribe(RxUtils.onCompleteAction, MultiRoleAdapter(ResponseUnwrapper(28), 26))
		)
	}

	override fun clearSession() {
		// The pins, token storage and support session are cleared one after another, and none of
		// these calls is guarded, so an exception skips the steps after it.
		preferences.saveUserPreferences(true)
		preferences.applicationPreferences.setLegacyPin(null)
		preferences.applicationPreferences.setEncryptedPin(null)
		tokenStorage.clear()
		supportInteractor.logout()
	}


}
