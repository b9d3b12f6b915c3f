/*
 * Builds the Google and Apple sign-in Singles. Each method first reports an empty AppsFlyer UID or
 * push token; these checks run when the method is called. It then wraps the repository request in
 * a SingleDoOnSuccess whose consumer saves the session and the device token under the returned
 * login.
 */
package io.zalsarix.feature.user.impl.domain

import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import kotlinx.coroutines.runBlocking

internal class WelcomeInteractorImpl(
    private val appsFlyerUidProvider: AppsFlyerUIDProvider,
    private val brokerRepository: BrokerRepository,
    private val preferences: PreferencesContainer,
    private val tokenStorage: TokenStorage,
    private val analyticsPlugin: UserAnalyticsPlugin
) : WelcomeInteractor {

    /**
     * arg is sent as identityToken. The push key and the AppsFlyer UID are each read twice: once
     * for the check and once for the request.
     */
    override fun signInWithGoogle(arg: String): SingleDoOnSuccess<AuthenticationResponse> {
        if(appsFlyerUidProvider.appsFlyerUid.isEmpty()){
            analyticsPlugin.trackWrongAfUidGoogleSignIn()
        }
        if(pushTokenOrEmpty().isEmpty()){
            analyticsPlugin.trackWrongPushTokenGoogleSignIn()
        }
        // The consumer runs only on success, so on error no tokens are stored.
        return SingleDoOnSuccess(
            brokerRepository.fetchAssetDetails(
                identityToken = arg,
                pushKey = pushTokenOrEmpty(),
                firebaseAppInstanceId = appsFlyerUidProvider.appsFlyerUid
            ),
            Consumer { response ->

                tokenStorage.saveSession(
                    login = response.login,
                    sessionToken = response.sessionToken,
                    authToken = response.authToken
                )

                // the token storage call suspends, the Rx callback does not
                runBlocking {
                    // runBlocking holds the emitting thread until the device token is saved, so
                    // downstream observers receive the response only after both tokens are stored.
                    tokenStorage.saveDeviceToken2(login = response.login, deviceToken = response.deviceToken)
                }

            }
        )
    }

    /**
     * Same flow as Google sign-in, but through fetchByCodes with positional arguments: arg, then
     * the push key, then the AppsFlyer UID.
     */
    override fun signInWithApple(arg: String): SingleDoOnSuccess<AuthenticationResponse> {
        if(appsFlyerUidProvider.appsFlyerUid.isEmpty()){
            analyticsPlugin.trackWrongAfUidAppleSignIn()
        }
        if(pushTokenOrEmpty().isEmpty()){
            analyticsPlugin.trackWrongPushTokenAppleSignIn()
        }
        return SingleDoOnSuccess(
            brokerRepository.fetchByCodes(
                arg,
                pushTokenOrEmpty(),
                appsFlyerUidProvider.appsFlyerUid
            ),
            Consumer { response ->

                tokenStorage.saveSession(
                    login = response.login,
                    sessionToken = response.sessionToken,
                    authToken = response.authToken
                )

                // the token storage call suspends, the Rx callback does not
                runBlocking {
                    // If this save throws, the consumer's exception turns the success into an
                    // error for the subscriber.
                    tokenStorage.saveDeviceToken2(login = response.login, deviceToken = response.deviceToken)
                }

            }
        )
    }

    /**
     * A null push token becomes an empty string, which is the value the empty checks above test
     * for.
     */
    private fun pushTokenOrEmpty(): String {
        return preferences.devicePreferences.pushToken.orEmpty()
    }
}
