package io.zalsarix.feature.user.impl.presentation.reset

import io.zalsarix.feature.user.impl.presentation.*
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.entity.models.PasswordValidation

class ResetPasswordViewModel(
    private val brokerRepository: BrokerRepository,
    private val preferencesContainer: PreferencesContainer,
    private val rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val tokenStorage: TokenStorage,
    private val userAnalyticsPlugin: UserAnalyticsPlugin
) : AppViewModel() {

    /**
     * A missing key makes the cast throw, so the screen must be started with both the login and
     * reset token extras.
     */
    val login: String = savedStateHandle.get<String>("EXTRA_LOGIN") as String
    val resetToken: String = savedStateHandle.get<String>("EXTRA_RESET_TOKEN") as String

    /**
     * Has no value until the activity posts the first validation.
     */
    val passwordValidation = MutableLiveData<PasswordValidation>()
    val messageEvent = SingleLiveEvent<String>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val progressEvent = SingleLiveEvent<Boolean>()

    /**
     * Sets the new password with the reset token. On success the stored PINs and tokens are
     * cleared and the login is emitted last, on messageEvent.
     */
    fun resetPassword(password: String) {
        addDisposable(
            brokerRepository.updatePassword(password, resetToken)
                .subscribeOn(rxSchedulersProvider.ioScheduler).observeOn(rxSchedulersProvider.mainScheduler)
                .doOnSubscribe { progressEvent.value = true }
                .doFinally { progressEvent.value = false }
                .subscribe({
                    preferencesContainer.applicationPreferences.setLegacyPin(null)
                    preferencesContainer.applicationPreferences.setEncryptedPin(null)
                    preferencesContainer.savePreferences()
                    tokenStorage.clear()
                    messageEvent.value = login
                }, { errorEvent.value = it })
        )
    }

    companion object {

        val factory = viewModelFactory {
            initializer {
                ResetPasswordViewModel(
                    brokerRepository = getBrokerRepository(),
                    preferencesContainer = getPreferencesContainer(),
                    rxSchedulersProvider = getRxSchedulersProvider(),
                    savedStateHandle = createSavedStateHandle(),
                    tokenStorage = getTokenStorage(),
                    userAnalyticsPlugin = getUserAnalyticsPlugin()
                )
            }
        }
    }
}
