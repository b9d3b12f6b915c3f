/*
 * Sends a prelogin request through BrokerRepository.changeEmail on the IO scheduler. Once that
 * succeeds, it runs PreloginFinishAction(0) on the main scheduler.
 */
package io.zalsarix.feature.user.impl.domain

import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.android.legacyLanguage
import io.zalsarix.lib.environment.impl.flavor.PreloginSecretEnvironmentConfig

internal class UserInteractor(
    private val brokerRepository: BrokerRepository,
    private val preferences: PreferencesContainer,
    private val schedulers: RxSchedulersProvider
) {
    /**
     * The method returns at once and the subscription's Disposable is not kept, so the caller
     * cannot cancel the request.
     */
    fun sendPreloginRequest(preloginToken: String, pushToken: String?, login: String) {

        // The schema name comes from PreloginSecretEnvironmentConfig, the language is the stored
        // application language in its legacyLanguage form, and pushToken may be null.
        brokerRepository.changeEmail(
            PreloginSecretEnvironmentConfig.schemaName,
            preloginToken,
            pushToken,
            preferences.applicationPreferences.language.legacyLanguage,
            login
        ).subscribeOn(
            schedulers.ioScheduler
        ).observeOn(
            schedulers.mainScheduler
        ).subscribe(
            {
                PreloginFinishAction(0).run()
            },
            {

            }
        )
    }
}
