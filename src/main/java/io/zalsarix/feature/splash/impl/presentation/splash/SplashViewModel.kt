/*
 * Drives the splash screen by waiting for the notification-permission answer, running the
 * interactor's start flow and publishing the outcome through status. Calling
 * onNotificationsEnabled is what leaves WaitingPermission. It stores the answer in saved state and
 * launches startSplashWork on the main dispatcher. A token passed to processAppLinkData earlier is
 * read from the SavedStateHandle by that work and cleared after it, so processAppLinkData must
 * come first. A retry event replays the stored answer, and incrementLaunches separately bumps a
 * launch counter in preferences.
 */
package io.zalsarix.feature.splash.impl.presentation.splash

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.impl.data.ResponseUnwrapper
import io.zalsarix.feature.splash.impl.domain.SplashInteractor
import io.zalsarix.feature.splash.impl.models.SplashStatus
import io.zalsarix.feature.splash.impl.models.toSplashStatus
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class SplashViewModel(
    private val dispatchersProvider: DispatchersProvider,
    private val preferencesContainer: PreferencesContainer,
    private val savedStateHandle: SavedStateHandle,
    private val interactor: SplashInteractor
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<SplashEvent> {

    /**
     * Kept in the SavedStateHandle so the answer survives process recreation; null means no answer
     * has been given yet.
     */
    private val isPermissionGranted: MutableStateFlow<Boolean?> =
        savedStateHandle.getMutableStateFlow(IS_PERMISSION_GRANTED_KEY, null)

    private val isNotificationsHandled = MutableStateFlow(false)

    /**
     * Goes from WaitingPermission to InProgress and then to the final status on every run of
     * startSplashWork.
     */
    private val _status = MutableStateFlow<SplashStatus>(SplashStatus.WaitingPermission)
    val status: StateFlow<SplashStatus> = _status

    /**
     * Records the answer and then starts the work; each call launches a separate run.
     */
    fun onNotificationsEnabled(isEnabled: Boolean) {
        Timber.tag(SYS_SPLASH).i("SplashViewModel.onNotificationsEnabled(permissionEnabled=$isEnabled)")
        isPermissionGranted.value = isEnabled
        isNotificationsHandled.value = true

        viewModelScope.launch(context = dispatchersProvider.mainDispatcher) {
            startSplashWork(isEnabled)
        }
    }

    private suspend fun startSplashWork(isPermissionGranted: Boolean) {
        Timber.tag(SYS_SPLASH).i("SplashViewModel will run work with isGranted=$isPermissionGranted")
        _status.value = SplashStatus.InProgress

        // The token is read here, not passed in, so it must already be in saved state for the flow
        // to see it.
        val finalStatus = runCatching {
            val keyTgToken = savedStateHandle.get<String?>(KEY_TG_TOKEN_KEY)

            val result = interactor.startFlow(
                permissionEnabled = isPermissionGranted,
                telegramToken = keyTgToken
            )

            result.toSplashStatus()
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            // Cancellation is rethrown just above so the coroutine still stops with its scope; any
            // other failure becomes Failed instead of propagating.
            SplashStatus.Failed(ErrorUtils.toErrorDescription(e))
        }

        Timber.tag(SYS_SPLASH).i("SplashViewModel _status updated to $finalStatus")
        _status.value = finalStatus

        // Cleared after every run, successful or not, so a retry through OnRepeatClick runs the
        // flow with a null token.
        savedStateHandle.set<String?>(KEY_TG_TOKEN_KEY, null)
    }

    fun incrementLaunches() {
        // Read, increment and save run in one coroutine; for example, a stored count of 3 is saved
        // as 4.
        viewModelScope.launch {
            val launchCount = preferencesContainer.applicationPreferences.launchCount
            preferencesContainer.applicationPreferences.launchCount = launchCount + 1
            preferencesContainer.savePreferences()
        }
    }

    /**
     * Keeps the Telegram login token of the app link until the start flow has used it.
     */
    fun processAppLinkData(token: String?) {
        savedStateHandle[KEY_TG_TOKEN_KEY] = token
    }

    /**
     * Retry runs the start flow again with the permission answer already given.
     */
    override fun obtainEvent(event: SplashEvent) {
        when (event) {
            // An unanswered permission counts as not granted, so the retry passes false.
            SplashEvent.OnRepeatClick -> onNotificationsEnabled(isPermissionGranted.value ?: false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.tag(SYS_SPLASH).i("SplashViewModel.onCleared()")
    }

    companion object {
        private const val SYS_SPLASH: String = "sys_splash"

        private const val KEY_TG_TOKEN_KEY: String = "KEY_TG_TOKEN"

        /**
         * Storage key to store privilege check flag
         */
        private const val IS_PERMISSION_GRANTED_KEY: String = "KEY_IS_PERMISSION_GRANTED"
        /**
         * ViewModelProvider.Factory to create [SplashViewModel].
         * */
        @JvmField
        val factory: ViewModelProvider.Factory = viewModelFactory {
            addInitializer(SplashViewModel::class) { ResponseUnwrapper(29).invoke(this) as SplashViewModel }
        }
    }
}
