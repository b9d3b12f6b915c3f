/*
 * Drives the code-entry screen for account activation and password recovery. If a password was
 * passed in, the entered code activates the account; if not, the code is exchanged for a
 * password-reset token. A single 60-second CountDownTimer controls when a new code may be
 * requested, and when it runs out the screen moves to REPEAT. Each ActivationState is written both
 * to stateData and to the SavedStateHandle under "KEY_STATE", so onCreate resumes the same step
 * after recreation. Activation runs on coroutines, while recovery and resend run on RxJava.
 * Results reach the screen through LiveData and one-shot SingleLiveEvents.
 */
package io.zalsarix.feature.user.impl.presentation.activation

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.feature.user.impl.domain.UserInteractor
import io.zalsarix.feature.user.impl.models.ResetPasswordArguments
import io.zalsarix.feature.user.impl.presentation.activation.models.ActivationState
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.user.impl.presentation.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also a lifecycle observer, so onCreate runs only if the screen registers this instance with its
 * lifecycle.
 */
internal class ActivationViewModel(
    private val appsFlyerUidProvider: AppsFlyerUIDProvider,
    private val brokerRepository: BrokerRepository,
    private val dispatchers: DispatchersProvider,
    private val preferences: PreferencesContainer,
    private val rxSchedulers: RxSchedulersProvider,
    val savedState: SavedStateHandle,
    private val sessionInteractor: SessionInteractor,
    private val supportInteractor: SupportInteractor,
    private val tokenStorage: TokenStorage,
    private val analyticsPlugin: UserAnalyticsPlugin,
    private val userInteractor: UserInteractor,
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Required argument: a missing "EXTRA_LOGIN" throws during construction.
     */
    val login: String = savedState["EXTRA_LOGIN"]!!

    /**
     * An empty password selects the recovery branch in both confirm and resend.
     */
    private val password: String = savedState["EXTRA_PASSWORD"] ?: ""

    /**
     * Typed Any? because it carries both ActivationState values and the
     * ActivationViewState.ActivationRequestResult emitted by resend.
     */
    val stateData = MutableLiveData<Any?>(restoreState())

    val messageEvent = SingleLiveEvent<Pair<String, ActivationMessageStyle>>()
    val finishEvent = SingleLiveEvent<Any?>()
    val resetPasswordEvent = SingleLiveEvent<ResetPasswordArguments>()
    val errorEvent = SingleLiveEvent<Throwable>()

    val loadingData = MutableLiveData<Boolean>()
    val countdownText = MutableLiveData<Pair<Long, Long>>()

    /**
     * Runs 60 000 ms with 1 000 ms ticks; restartCountdown restarts it and onCleared cancels it.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {

        override fun onTick(millis: Long) {
            // Remaining time is truncated to whole seconds, so 59 400 ms gives 59. The value is
            // kept for resend and posted as a pair with both halves equal.
            val time = millis / 1000
            secondsLeft = time
            countdownText.postValue(time to time)
        }

        override fun onFinish() {
            countdownText.postValue(0L to 0L)
            // Expiry lets the user request a new code.
            updateState(ActivationState.REPEAT)
        }
    }

    private fun restoreState(): ActivationState = savedState["KEY_STATE"] ?: ActivationState.WAITING_INPUT

    private fun updateState(state: ActivationState) {
        // The state is saved before it is published, so a restored instance reads the same step
        // through restoreState.
        savedState["KEY_STATE"] = state
        stateData.value = state
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }

    /**
     * The timer starts only in WAITING_INPUT. Time left before recreation is not stored, so a
     * restore in that state begins a fresh 60 seconds.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Start countdown timer.
        if (restoreState() == ActivationState.WAITING_INPUT) countDownTimer.start()

        // Update UI with current state.
        stateData.value = restoreState()
    }

    fun activate(login: String, password: String, pin: String) {
        viewModelScope.launch {
            analyticsPlugin.apply {

                // These checks only record analytics; activation still proceeds with an empty ID
                // or push token.
                if (appsFlyerUidProvider.appsFlyerUid.isEmpty()) {
                    trackWrongAfUidActivate()
                }
                if (preferences.devicePreferences.pushToken.isNullOrEmpty()) {
                    trackWrongPushTokenActivate()
                }

            }
            updateState(ActivationState.LOADING)

            // runCatching inside the IO context turns any exception from submitDetails or the
            // token lookups into a Result. onSuccess and onFailure then run back on
            // viewModelScope's main dispatcher.
            withContext(dispatchers.ioScheduler) {
                runCatching {
                    brokerRepository.submitDetails(

                        login,
                        password,
                        pin,
                        preferences.devicePreferences.pushToken ?: "",
                        tokenStorage.getDeviceToken(login),
                        appsFlyerUidProvider.appsFlyerUid,
                    )
                }

            }.onSuccess { credentials ->

                tokenStorage.saveSession(
                    login = credentials.login,
                    authToken = credentials.authToken,
                    sessionToken = credentials.sessionToken,
                )

                // Both the session and the device token are stored under the login returned by the
                // server, not the one passed in.
                tokenStorage.saveDeviceToken2(
                    login = credentials.login,
                    deviceToken = credentials.deviceToken,
                )

                // FINISH is set first; finishEvent fires last, after the token, support and
                // prelogin calls.
                updateState(ActivationState.FINISH)
                sessionInteractor.sendDtdToken(credentials.login)
                supportInteractor.loginIdentifiedUser(credentials.login, credentials.intercomHash)
                // Send prelogin on server if exists
                preferences.devicePreferences.preloginToken?.let { preloginToken ->
                    userInteractor.sendPreloginRequest(
                        preloginToken = preloginToken,
                        pushToken = if (savedState.get<Boolean>("KEY_IS_NOTIFICATIONS_ENABLED") == true)
                            preferences.devicePreferences.pushToken else null,
                        login = credentials.login
                    )
                }

                finishEvent.value = null

            }.onFailure { throwable ->
                updateState(ActivationState.REPEAT)
                // REPEAT lets the user retry with the same or a new code.
                errorEvent.postValue(throwable)
            }
        }
    }

    /**
     * Counts successful resends only, so the first success reports 1.
     */
    private var attemptCounter = 0
    /**
     * Holds the last whole-second value from onTick, and is 0 before the first tick.
     */
    private var secondsLeft = 0L

    /**
     * The entered code confirms the password reset when no password was passed (recovery), and
     * activates the account otherwise.
     */
    fun confirm(pin: String) {
        loadingData.value = false
        // A non-empty password means the activation flow, and the Rx recovery request below is
        // skipped.
        if (password.isNotEmpty()) return activate(login, password, pin)
        addDisposable(
            brokerRepository.signIn(login, pin)
                .subscribeOn(rxSchedulers.ioScheduler).observeOn(rxSchedulers.mainScheduler)
                .doOnSubscribe { updateState(ActivationState.LOADING) }
                .subscribe({ response ->
                    restartCountdown()
                    // Both outcomes restart the countdown and return to WAITING_INPUT before the
                    // result is emitted.
                    analyticsPlugin.trackResetPassword(response.login)
                    resetPasswordEvent.value = ResetPasswordArguments(response.login, response.resetToken)
                }, { e ->
                    restartCountdown()
                    errorEvent.value = e
                })
        )
    }

    /** Sends the code again: the reset code in recovery, the activation code otherwise. */
    fun resend() {
        // The countdown restarts now and again in doFinally whether the request succeeds or fails,
        // so the 60 seconds run from the end of the request.
        restartCountdown()
        // In recovery (empty password) deleteWallet is the resend request; otherwise cancelOrder
        // is.
        val request = if (password.isEmpty()) brokerRepository.deleteWallet(login) else brokerRepository.cancelOrder(login)
        addDisposable(
            request.subscribeOn(rxSchedulers.ioScheduler).observeOn(rxSchedulers.mainScheduler)
                .doOnSubscribe { updateState(ActivationState.LOADING) }
                .doFinally { restartCountdown() }
                .subscribe({
                    // For example, a second successful resend with 58 seconds recorded emits (2,
                    // 58). doFinally then runs restartCountdown, which sets WAITING_INPUT in
                    // stateData right after.
                    stateData.value = ActivationViewState.ActivationRequestResult(++attemptCounter, secondsLeft)
                }, { errorEvent.value = it })
        )
    }

    val pasteEvent = SingleLiveEvent<Any?>()
    val helpEvent = SingleLiveEvent<Any?>()

    /**
     * One-shot signal with a null payload; helpEvent works the same way.
     */
    fun onPasteClick() = pasteEvent.setValue(null)

    fun onHelpClick() = helpEvent.setValue(null)

    /**
     * CountDownTimer.start recomputes the end time from now, so a running countdown begins again
     * at 60 seconds.
     */
    private fun restartCountdown() {
        countDownTimer.start()
        updateState(ActivationState.WAITING_INPUT)
    }

    companion object {
        /**
         * createSavedStateHandle takes the EXTRA_ arguments from the caller's creation extras.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ActivationViewModel(
                    getAppsFlyerUidProvider(), getBrokerRepository(), getDispatchersProvider(), getPreferencesContainer(),
                    getRxSchedulersProvider(), createSavedStateHandle(), getSessionInteractor(), getSupportInteractor(),
                    getTokenStorage(), getUserAnalyticsPlugin(), getUserInteractor(),
                )
            }
        }

    }
}
