/*
 * Decides which screen the app opens after the splash by preparing either a guest session or a
 * signed-in session, then returning a route. startFlow wraps startFlowInternal in a retry loop.
 * startFlowInternal checks stored authorization and the optional Telegram token, then runs
 * startUnauthenticatedFlow, or an optional loginViaTelegram followed by startAuthenticatedFlow.
 * Both flows start independent loads in parallel inside coroutineScope and await them before the
 * final calls, so a load that throws cancels the scope and surfaces as a failed attempt.
 * PreferencesContainer and TokenStorage hold the state these steps read and write.
 */
package io.zalsarix.feature.splash.impl.domain

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.deeplink.api.DeeplinkCenter
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.feature.lokalise.api.LokaliseCallback
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.push.api.PushTokenInteractor
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.splash.impl.analytics.SplashAnalyticsPlugin
import io.zalsarix.feature.splash.impl.data.PreloginNotificationDelegate
import io.zalsarix.feature.splash.impl.models.SplashRoute
import io.zalsarix.feature.splash.impl.models.SplashRouteResult
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.toLegacyLanguage
import io.zalsarix.lib.common.prelogin.models.PreloginNotification
import io.zalsarix.lib.environment.impl.flavor.PreloginSecretEnvironmentConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no mutable state of its own; every call reads and writes through the injected
 * collaborators, mainly preferences and token storage.
 */
internal class SplashInteractorImpl(
    private val appsFlyerUIDProvider: AppsFlyerUIDProvider,
    private val brokerRepository: BrokerRepository,
    private val deeplinkCenter: DeeplinkCenter,
    private val dispatchersProvider: DispatchersProvider,
    private val languageInteractor: LanguageInteractor,
    private val lokaliseCallback: LokaliseCallback,
    private val preferencesContainer: PreferencesContainer,
    private val preloginNotificationDelegate: PreloginNotificationDelegate,
    private val pushTokenInteractor: PushTokenInteractor,
    private val sessionInteractor: SessionInteractor,
    private val splashAnalyticsPlugin: SplashAnalyticsPlugin,
    private val supportInteractor: SupportInteractor,
    private val tokenStorage: TokenStorage
) : SplashInteractor {

    /**
     * Runs the splash start flow, retrying failed attempts.
     * Outputs:
     *  - [SplashRouteResult] next screen route, or the last failure
     */
    override suspend fun startFlow(
        permissionEnabled: Boolean,
        telegramToken: String?
    ): SplashRouteResult {
        val tag = "SplashViewModel"
        // Only whether a token was passed reaches the logs, never its value.
        val maskedToken = if (telegramToken == null) "null" else "***"
        // Timber applies this tag to the next log call only, so it is set again before each
        // message.
        Timber.tag("sys_splash")
        Timber.i("$tag.startFlow(" + "permissionEnabled=" + (permissionEnabled) + ", " + "telegramToken=" + (maskedToken) + ")")

        // Counts finished attempts. Trace: attempts 0 and 1 fail and are logged with
        // isNotLastAttempt true. Attempt 2 fails with 2 < 2 false, the counter becomes 3 after the
        // pause, and that third Failed result is returned.
        var currentAttempt = 0
        while (true) {
            Timber.tag("sys_splash")
            Timber.i(
                "$tag.startFlowInternal(" +
                        "permissionEnabled=" + (permissionEnabled) + ", " +
                        "telegramToken=" + (maskedToken) + ") " + "currentAttempt=" + (currentAttempt)
            )
            val result = try {
                startFlowInternal(permissionEnabled, telegramToken)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other throwable from either flow becomes a Failed result, so the loop can
                // log it and try again.
                SplashRouteResult.Failed(e)
            }
            if (result !is SplashRouteResult.Failed) {
                return result
            }
            // Tells analytics whether another try will follow; this is false only for the third
            // failure.
            val isNotLastAttempt = currentAttempt < MAX_ATTEMPTS - 1
            splashAnalyticsPlugin.logError(result.throwable, isNotLastAttempt)
            currentAttempt++
            delay(DELAY_BEFORE_EACH_ATTEMPT_MS)
            // The pause runs before this check, so the final failure is also returned only after
            // the delay.
            if (currentAttempt >= MAX_ATTEMPTS) {
                return result
            }
        }
    }

    /**
     * Signs in by passing the Telegram token as the password argument of changePassword, then
     * stores the returned login and tokens. A missing AppsFlyer id or push token is only reported
     * to analytics. The request still goes out, with an empty string in place of a null push
     * token.
     */
    private suspend fun loginViaTelegram(telegramToken: String) {
        if (appsFlyerUIDProvider.appsFlyerUid.isEmpty()) {
            splashAnalyticsPlugin.logWrongAfUid()
        }
        if ((preferencesContainer.devicePreferences.pushToken ?: "").isEmpty()) {
            splashAnalyticsPlugin.logWrongPushToken()
        }
        val response = brokerRepository.changePassword(
            password = telegramToken,
            language = preferencesContainer.applicationPreferences.language.toLegacyLanguage(),
            pushToken = preferencesContainer.devicePreferences.pushToken ?: "",
            afUid = appsFlyerUIDProvider.appsFlyerUid
        )
        // The session tokens and the device token come from the same response, so both are stored
        // under response.login.
        tokenStorage.saveSession(
            login = response.login,
            authToken = response.authToken,
            sessionToken = response.sessionToken
        )
        tokenStorage.saveDeviceToken2(
            login = response.login,
            deviceToken = response.deviceToken
        )
    }

    /**
     * Returns the cached prelogin token and fetches a new one only when the stored value is null
     * or empty. A fetched token is written back and the device preferences are saved, so later
     * starts skip the request.
     */
    private suspend fun obtainPreloginToken(): String {
        val prelogToken = preferencesContainer.devicePreferences.preloginToken
        return if (prelogToken.isNullOrEmpty()) {
            val prelogin = PreloginSecretEnvironmentConfig.instance.secret
            brokerRepository.getUserSessions(prelogin = prelogin).preloginToken.also { token ->
                preferencesContainer.devicePreferences.preloginToken = token
                preferencesContainer.saveDevicePreferences()
            }
        } else {
            prelogToken
        }
    }

    private suspend fun startFlowInternal(
        permissionEnabled: Boolean,
        telegramToken: String?
    ): SplashRouteResult {
        val isGuest = withContext(dispatchersProvider.ioScheduler) {
            !tokenStorage.isAuthorized()
        }
        // Only a guest without a Telegram token takes the guest branch: SetupLanguage on first
        // open, otherwise SignIn. Any token overrides guest status; for example, a guest with a
        // token logs in via Telegram and lands on Dashboard or Deeplink.
        return if (isGuest && telegramToken == null) {
            withContext(dispatchersProvider.ioScheduler) {
                startUnauthenticatedFlow(permissionEnabled)
                SplashRouteResult.Success(
                    if (preferencesContainer.applicationPreferences.isFirstTimeOpen) {
                        SplashRoute.SetupLanguage
                    } else {
                        SplashRoute.SignIn
                    }
                )
            }
        } else {
            withContext(dispatchersProvider.ioScheduler) {
                telegramToken?.let { token ->
                    if (tokenStorage.isAuthorized()) {
                        sessionInteractor.destroySessionCo()
                    }
                    loginViaTelegram(token)
                    splashAnalyticsPlugin.logLoginComplete()
                }
                startAuthenticatedFlow(permissionEnabled)
                // Pending deeplink parameters decide the route: non-empty ones lead to Deeplink,
                // otherwise the route is Dashboard.
                val nextRoute = if (deeplinkCenter.getPendingParams().isEmpty()) {
                    SplashRoute.Dashboard
                } else {
                    Timber.tag("sys_deeplink")
                    Timber.i("SplashInteractorImpl detected deeplink payload=${deeplinkCenter.getPendingParams()}")
                    SplashRoute.Deeplink
                }
                SplashRouteResult.Success(nextRoute)
            }
        }
    }

    /**
     * Loads localisation state, wallet settings and, when permission is enabled, a push token in
     * parallel. A failure in either of the first two cancels the scope and fails the attempt,
     * while push token errors other than cancellation just yield null. The remaining calls then
     * run in order, using the login, intercom hash, first name and language from the wallet
     * settings. Preferences are saved last.
     */
    private suspend fun startAuthenticatedFlow(permissionEnabled: Boolean) {
        coroutineScope {
            val jobLokalise = async { lokaliseCallback.obtainState() }
            val jobUser = async { brokerRepository.getWalletSettings() }
            val jobPushToken = async {
                if (permissionEnabled) {
                    try {
                        pushTokenInteractor.obtainToken()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
            // Awaited only so that localisation has finished before the user-dependent steps; its
            // result is unused.
            jobLokalise.await()
            val user = jobUser.await()
            val pushToken = jobPushToken.await()
            pushToken?.let {
                pushTokenInteractor.saveToken(it)
            }
            sessionInteractor.sendDtdToken(user.login)
            splashAnalyticsPlugin.logAfLogin()
            supportInteractor.loginIdentifiedUser(user.login, user.intercomHash)
            supportInteractor.updateUserContact(user.login, user.firstName)
            languageInteractor.changeLanguage(user.language)
            supportInteractor.setLanguage(user.language)
            preferencesContainer.savePreferences()
        }
    }

    /**
     * Prepares a guest session. firstStart receives the caller's permissionEnabled value and
     * controls both notification scheduling and the push token request.
     */
    private suspend fun startUnauthenticatedFlow(firstStart: Boolean) {
        coroutineScope {
            supportInteractor.loginUnidentifiedUser()
            languageInteractor.resetLanguage()
            // Does work only on the first recorded start, when firstStartTime is still null. It
            // stores the time and saves it, cancels all queued WorkManager work, and, if
            // firstStart is true, schedules four prelogin notifications. These use RETRY_DELAYS
            // indexes 0 to 3, so that array must hold at least four entries.
            val jobPreferences = async {
                val preloginStore = preferencesContainer.devicePreferences
                if (preloginStore.firstStartTime == null) {
                    preloginStore.firstStartTime = System.currentTimeMillis()
                    preferencesContainer.saveDevicePreferences()
                    val ph = preloginNotificationDelegate
                    ph.workManagerProvider.getWorkManager().cancelAllWork()
                    if (firstStart) {
                        val delays = PreloginNotificationDelegate.RETRY_DELAYS
                        ph.schedule(delays[0], PreloginNotificationDelegate.buildData(PreloginNotification.First))
                        ph.schedule(delays[1], PreloginNotificationDelegate.buildData(PreloginNotification.Second))
                        ph.schedule(delays[2], PreloginNotificationDelegate.buildData(PreloginNotification.Third))
                        ph.schedule(delays[3], PreloginNotificationDelegate.buildData(PreloginNotification.Fourth))
                    }
                }
            }
            val jobLokalise = async { lokaliseCallback.obtainState() }
            // Runs alongside the other loads; its request happens only when no prelogin token is
            // cached.
            val jobPrelogToken = async { obtainPreloginToken() }
            val jobPushToken = async {
                if (firstStart) {
                    try {
                        pushTokenInteractor.obtainToken()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
            // All four jobs are awaited before verifyCode, which takes the prelogin token and the
            // push token, null when none was obtained.
            jobPreferences.await()
            jobLokalise.await()
            val prelogToken = jobPrelogToken.await()
            val pushToken = jobPushToken.await()
            brokerRepository.verifyCode(
                PreloginSecretEnvironmentConfig.instance.secret,
                prelogToken,
                pushToken,
                preferencesContainer.applicationPreferences.language.toLegacyLanguage()
            )
        }
    }

    /**
     * With three attempts and a 3000 ms pause after each failure, a run that fails every time
     * spends 9000 ms in pauses.
     */
    companion object {
        /** Maximum number of attempts. */
        private const val MAX_ATTEMPTS = 3

        /** Pause after each failed attempt. */
        private const val DELAY_BEFORE_EACH_ATTEMPT_MS = 3_000L
    }
}
