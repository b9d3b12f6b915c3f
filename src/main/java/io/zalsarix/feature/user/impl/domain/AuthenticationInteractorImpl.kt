/*
 * Carries out two login calls against BrokerRepository. login reports an empty AppsFlyer UID or
 * push token, sends the credentials, and stores the session and device tokens from the response.
 * It then passes the returned login and locale to the support, session and language services and
 * finally calls saveUserPreferences(false). loginSingle only reports a missing push token and
 * returns the repository's Single.
 */
package io.zalsarix.feature.user.impl.domain

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.language.api.models.LanguageExtension
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import io.reactivex.Single

internal class AuthenticationInteractorImpl(
    private val appsFlyerUidProvider: AppsFlyerUIDProvider,
    private val brokerRepository: BrokerRepository,
    private val languageInteractor: LanguageInteractor,
    private val preferences: PreferencesContainer,
    private val sessionInteractor: SessionInteractor,
    private val supportInteractor: SupportInteractor,
    private val tokenStorage: TokenStorage,
    private val analyticsPlugin: UserAnalyticsPlugin
) : AuthenticationInteractor {

    override suspend fun login(arg1: String, arg2: String, arg3: String?): AuthenticationResponse {

        // These checks only log: the request still goes ahead with the empty values.
        if(appsFlyerUidProvider.appsFlyerUid.isEmpty()){
            analyticsPlugin.trackWrongAfUidEmailSignIn()
        }
        if(pushTokenOrEmpty().isEmpty()){
            analyticsPlugin.trackWrongPushTokenEmailSignIn()
        }

        // The device token stored for arg1 is read and sent, the AppsFlyer UID goes as
        // firebaseAppInstanceId, and arg3 may be null.
        val response = brokerRepository.updateUserInfo(
            name = arg1, password = arg2, pushKey = pushTokenOrEmpty(),
            pushDeviceToken = tokenStorage.getDeviceToken(login = arg1), twoFactorCode = arg3,
            firebaseAppInstanceId = appsFlyerUidProvider.appsFlyerUid
        )

        // Tokens are keyed by response.login, not arg1, so storage follows the login the server
        // returns.
        tokenStorage.saveSession(
            login = response.login,
            sessionToken = response.sessionToken,
            authToken = response.authToken
        )

        tokenStorage.saveDeviceToken2(
            login = response.login,
            deviceToken = response.deviceToken
        )

        // Steps run in order and any exception stops the rest. For example, a failure in
        // saveSession skips the support login, the language change and the preference save.
        supportInteractor.loginIdentifiedUser(response.login, response.intercomHash)

        sessionInteractor.sendDtdToken(response.login)

        languageInteractor.changeLanguage(response.locale)

        supportInteractor.setLanguage(response.locale)

        preferences.saveUserPreferences(false)

        return response

    }

    override fun loginSingle(arg1: String, arg2: String): Single<*> {
        // This check runs when loginSingle is called, not when the returned Single is subscribed.
        if(pushTokenOrEmpty().isEmpty()){
            analyticsPlugin.trackWrongPushTokenSignUp()
        }
        // integrationId is always LanguageExtension.Default.language, whatever language the user
        // has chosen.
        return brokerRepository.fetchOrders(
            email = arg1,
            password = arg2,
            pushKey = pushTokenOrEmpty(),
            integrationId = LanguageExtension.Default.language
        )
    }

    private fun pushTokenOrEmpty(): String {
        return preferences.devicePreferences.pushToken.orEmpty()
    }
}
