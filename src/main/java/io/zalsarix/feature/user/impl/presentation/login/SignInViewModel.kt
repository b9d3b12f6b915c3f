/*
 * Drives the sign-in screen: it prefills the login, runs the login call, and turns each outcome
 * into one-shot UI events. login() calls the authentication interactor on the IO dispatcher and
 * catches any error into a Result. On success it may send a prelogin request and then fires
 * loginSuccessEvent. On failure it routes two-factor, REST 103 and all other errors to different
 * events. onCreate runs only if the view model is added as a lifecycle observer.
 */
package io.zalsarix.feature.user.impl.presentation.login

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.exception.RestException
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractor
import io.zalsarix.feature.user.impl.domain.UserInteractor
import io.zalsarix.feature.user.impl.models.SignInModel
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.core.error.models.TwoFAException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.feature.user.impl.di.inner.UserInnerApi
import io.zalsarix.lib.android.FeatureUtils

/**
 * interactor is a plain constructor parameter rather than a property; the init block copies it
 * into userInteractor.
 */
internal class SignInViewModel(
    private val authenticationInteractor: AuthenticationInteractor,
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider,
    private val preferencesContainer: PreferencesContainer,
    private val schedulersProvider: RxSchedulersProvider,
    val savedStateHandle: SavedStateHandle,
    private val analyticsPlugin: UserAnalyticsPlugin,
    interactor: UserInteractor,
) : AppViewModel(), DefaultLifecycleObserver {
    companion object {
        /**
         * Builds the view model from feature APIs reached through the Application. The `!!` throws
         * if the CreationExtras lack APPLICATION_KEY, so this factory needs a provider that
         * supplies the Application.
         */
        val Factory = viewModelFactory {
            initializer {
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
                // The checked lookup pulls the inner user API, which holds the interactors and the
                // analytics plugin.
                val inner = FeatureUtils.getFeatureChecked(app, UserFeatureApi::class.java, UserInnerApi::class.java)
                SignInViewModel(
                    authenticationInteractor = inner.authenticationInteractor,
                    analyticsPlugin = inner.userAnalyticsPlugin,
                    interactor = inner.userInteractor,
                    brokerRepository = FeatureUtils.getFeature(app, RemoteServiceFeatureApi::class.java).brokerRepository,
                    dispatchersProvider = FeatureUtils.getFeature(app, CoroutinesApi::class.java).dispatchersProvider,
                    preferencesContainer = FeatureUtils.getFeature(app, PreferencesApi::class.java).getPreferencesContainer(),
                    schedulersProvider = FeatureUtils.getFeature(app, ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = this.createSavedStateHandle(),
                )
            }
        }
    }


    private val userInteractor: UserInteractor

    init {
        userInteractor = interactor
    }

    /**
     * The initial model holds PredictedTestingUsersStorage.predictedUsers; the shown code never
     * updates it.
     */
    val mutableModel = MutableStateFlow(SignInModel(PredictedTestingUsersStorage.predictedUsers))



    /**
     * Each SingleLiveEvent carries one-shot signals to the UI; the Any? events are fired with null
     * as a pure trigger.
     */
    val twoFaTypeEvent = SingleLiveEvent<Int>()
    val openEvent = SingleLiveEvent<Any?>()
    val loginSuccessEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val loginEvent = SingleLiveEvent<String>()
    val messageEvent = SingleLiveEvent<Int>()
    val closeEvent = SingleLiveEvent<Any>()

    // Prefills the login field from the saved state or the launch extras
    override fun onCreate(owner: LifecycleOwner) {
        // KEY_LOGIN wins over EXTRA_LOGIN; when both are absent no loginEvent is emitted.
        val login: String? = savedStateHandle.get("KEY_LOGIN") ?: savedStateHandle.get("EXTRA_LOGIN")
        if (login != null) loginEvent.value = login
    }

    /**
     * twoFACode defaults to empty, so the first attempt sends no code; after twoFaTypeEvent the
     * caller repeats the login with the code.
     */
    fun login(login: String, password: String, twoFACode: String = "") = viewModelScope.launch {


        analyticsPlugin.trackLoginStart()

        loadingEvent.postValue(true)
        // runCatching inside withContext turns a thrown exception into a failed Result, so the
        // coroutine itself does not fail.
        val loginResult = withContext(dispatchersProvider.ioScheduler) {
            runCatching { authenticationInteractor.login(login, password, twoFACode) }
        }
        loginResult.onSuccess { response ->
            val responseLogin = response.login
            // The prelogin request is sent only when a preloginToken is stored. The push token
            // goes with it only when the saved flag is exactly true; false or a missing flag sends
            // null.
            preferencesContainer.devicePreferences.preloginToken?.let {
                val pushToken = if (savedStateHandle.get<Boolean>("KEY_IS_NOTIFICATIONS_ENABLED") == true) {
                    preferencesContainer.devicePreferences.pushToken
                } else {
                    null
                }
                // This runs after withContext has returned, so it runs in the launching
                // coroutine's context, not on the IO dispatcher.
                userInteractor.sendPreloginRequest(it, pushToken, responseLogin)
            }
            // loginSuccessEvent is fired whether or not a prelogin request was sent.
            loginSuccessEvent.value = null
        }
        // The 103 case runs brokerRepository.cancelOrder(login) with Rx on the IO scheduler and
        // observes on main. doOnSubscribe and doFinally switch loading on and off. It then fires
        // openEvent or errorEvent, and addDisposable holds the subscription.
        loginResult.onFailure { throwable ->
            when (throwable) {
                // 160: a two-factor code is required
                is TwoFAException -> if (throwable.code == 160) {
                    // A TwoFAException whose code is not 160 emits no event here.
                    loadingEvent.postValue(false)
                    twoFaTypeEvent.postValue(throwable.twoFAType)
                }

                is RestException -> if (throwable.code == 103) {
                    // 103: not activated yet: the activation code is sent again and the activation screen opens
                    addDisposable(
                        brokerRepository.cancelOrder(login)
                            .subscribeOn(schedulersProvider.ioScheduler)
                            .observeOn(schedulersProvider.mainScheduler)
                            .doOnSubscribe { loadingEvent.value = true }
                            .doFinally { loadingEvent.value = false }
                            .subscribe(
                                { openEvent.value = null },
                                { errorEvent.value = it }
                            )
                    )
                } else {
                    // A RestException with any code other than 103 is treated like a generic
                    // error.
                    loadingEvent.postValue(false)
                    errorEvent.postValue(throwable)
                }

                else -> {
                    // Loading is cleared before the error is posted, so the UI can hide the
                    // progress indicator and then show the failure.
                    loadingEvent.postValue(false)
                    errorEvent.postValue(throwable)
                }
            }
        }


    }
}
