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
import io.zalsarix.lib.common.view.UniText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivationViewModel(
    private val appsFlyerUidProvider: AppsFlyerUIDProvider,
    private val brokerRepository: BrokerRepository,
    private val dispatchers: DispatchersProvider,
    private val preferences: PreferencesContainer,
    private val rxSchedulers: RxSchedulersProvider,
    private val savedState: SavedStateHandle,
    private val sessionInteractor: SessionInteractor,
    private val supportInteractor: SupportInteractor,
    private val tokenStorage: TokenStorage,
    private val analyticsPlugin: UserAnalyticsPlugin,
    private val userInteractor: UserInteractor,
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Throws if the caller did not put EXTRA_LOGIN into the saved state; the screen cannot work
     * without a login.
     */
    val login: String = savedState["EXTRA_LOGIN"]!!

    /**
     * Falls back to an empty string when no password was passed.
     */
    private val password: String = savedState["EXTRA_PASSWORD"] ?: ""

    val stateData = MutableLiveData<ActivationState?>(restoreState())

    val messageEvent = SingleLiveEvent<String>()
    val finishEvent = SingleLiveEvent<Any?>()
    val resetPasswordEvent = SingleLiveEvent<ResetPasswordArguments>()
    val errorEvent = SingleLiveEvent<Throwable>()

    val loadingData = MutableLiveData<Boolean>()
    val countdownText = MutableLiveData<UniText>()

    /**
     * Counts down 60 seconds, ticking once per second. Each tick renders mm:ss, so 59000 ms gives
     * 59 s, shown as "00:59".
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {

        override fun onTick(millis: Long) {
            val time = millis / 1000
            countdownText.postValue(
                UniText.ResourceParams(
                    R.string.activation_countdown,
                    persistentListOf(
                        "%02d:%02d".format(
                            time / 60,
                            time % 60
                        )
                    )
                )
            )
        }

        // When the countdown ends, the state becomes REPEAT, which is persisted so a restored
        // screen does not restart the timer.
        override fun onFinish() {
            updateState(ActivationState.REPEAT)
        }
    }

    private fun restoreState(): ActivationState = savedState["KEY_STATE"] ?: ActivationState.WAITING_INPUT

    /**
     * Writes the saved state before LiveData so that restoreState() always matches what observers
     * see. This uses setValue, so it must be called on the main thread.
     */
    private fun updateState(state: ActivationState) {
        savedState["KEY_STATE"] = state
        stateData.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticks so the timer no longer posts into a cleared ViewModel.
        countDownTimer.cancel()
    }

    /**
     * The countdown starts only when the restored state is WAITING_INPUT. A restored REPEAT,
     * LOADING or FINISH leaves the timer idle.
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

                // These checks only log analytics; activation proceeds even when the values are
                // empty.
                if (appsFlyerUidProvider.getAppsFlyerUid().isEmpty()) {
                    logEmptyAppsFlyerUid()
                }
                if (preferences.getDevicePreferences().getPushToken().isNullOrEmpty()) {
                    logEmptyPushToken()
                }

            }
            // LOADING is persisted before the request is sent, so it survives recreation while the
            // call is in flight.
            updateState(ActivationState.LOADING)

            withContext(dispatchers.getIoScheduler()) {
                // Exceptions from the call are captured as a Result. The success and failure
                // branches then run back on the viewModelScope dispatcher.
                runCatching {
                    brokerRepository.confirmTransfer(

                        login = login,
                        password = password,
                        smsKey = pin,
                        pushToken = preferences.getDevicePreferences().getPushToken() ?: "",
                        deviceToken = tokenStorage.getDeviceToken(login),
                        adid = appsFlyerUidProvider.getAppsFlyerUid(),
                    )
                }

            }.onSuccess { credentials ->

                tokenStorage.saveSession(
                    login = credentials.login,
                    authToken = credentials.authToken,
                    refreshToken = credentials.sessionToken,
                )

                tokenStorage.saveDeviceToken2(
                    login = credentials.login,
                    deviceToken = credentials.deviceToken,
                )

                // FINISH is recorded before the follow-up token, support and prelogin calls.
                updateState(ActivationState.FINISH)
                sessionInteractor.sendDtdToken(credentials.login)
                supportInteractor.loginIdentifiedUser(credentials.login, credentials.intercomHash)
                // Send prelogin on server if exists
                preferences.getDevicePreferences().getPreloginToken()?.let { preloginToken ->
                    userInteractor.sendPreloginRequest(
                        preloginToken = preloginToken,
                        fcmToken = if (savedState.get<Boolean>("KEY_IS_NOTIFICATIONS_ENABLED") == true)
                            preferences.getDevicePreferences().getPushToken() else null,
                        login = credentials.login
                    )
                }
                // Mark that phone does not need prelogin setup anymore
                preferences.setNeedPreloginSetup(false)

                // The event carries no payload; observers react only to its firing.
                finishEvent.value = null

            }.onFailure { throwable ->
                updateState(ActivationState.REPEAT)
                errorEvent.postValue(throwable)
            }
        }
    }

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                featureCallback(ActivationViewModel::class)
            }
        }

    }
}
