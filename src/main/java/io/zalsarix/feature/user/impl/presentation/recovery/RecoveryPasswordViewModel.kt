/*
 * Requests a password reset for a login and reports progress, success and failure to the screen as
 * one-shot events. The login is read from a SavedStateHandle, where typed text outranks a value
 * given at launch. An empty login stops early with a fill-fields message. Otherwise deleteWallet
 * runs on the IO scheduler and its results arrive on the main thread.
 */
package io.zalsarix.feature.user.impl.presentation.recovery

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent

class RecoveryPasswordViewModel(
    val brokerRepository: BrokerRepository,
    val schedulersProvider: RxSchedulersProvider,
    val savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {


    val messageEvent = SingleLiveEvent<String>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val loginEvent = SingleLiveEvent<String>()
    val fillFieldsEvent = SingleLiveEvent<Int>()

    /**
     * Returns the typed login under KEY_LOGIN, else EXTRA_LOGIN, which a handle from
     * createSavedStateHandle can take from the launching intent's extras. Because ?: only falls
     * back on null, a typed empty string still wins and leads to the fill-fields message.
     */
    fun loadLogin(): String? {
        return savedStateHandle.get<String?>(KEY_LOGIN)
            ?: savedStateHandle.get<String?>(EXTRA_LOGIN)
    }
    fun resetPassword(){
        val login = loadLogin()
        if (login.isNullOrEmpty()){
            fillFieldsEvent.setValue(R.string.reset_password_fill_fields)
            return
        }
        loadLogin()?.run {
            // The request runs on the IO scheduler, and observeOn moves the callbacks to the main
            // scheduler, which setValue needs.
            val observer = brokerRepository.deleteWallet(this).subscribeOn(
                schedulersProvider.ioScheduler
            )
                .observeOn(
                    schedulersProvider.mainScheduler
                )
                .doOnSubscribe {
                    loadingEvent.setValue(true)
                }
                .doFinally {
                    loadingEvent.setValue(false)
                }
                .subscribe(
                    { messageEvent.setValue(this) },
                    { errorEvent.setValue(it) }
                )
            addDisposable(observer)
        }
    }
    /**
     * Called once this view model is registered with the activity's lifecycle; it pushes any
     * stored login to the field.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loadLogin()?.run {
            loginEvent.setValue(this)
        }
    }

    companion object {

        private const val KEY_LOGIN = "KEY_LOGIN"
        private const val EXTRA_LOGIN = "EXTRA_LOGIN"

        val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                   // The application serves as the context for the feature lookups; the !! throws
                   // if the creation extras lack it.
                   this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!.run { RecoveryPasswordViewModel(
                            brokerRepository = FeatureUtils.getFeature(this, RemoteServiceFeatureApi::class.java).brokerRepository,
                            schedulersProvider = FeatureUtils.getFeature(this, ReactiveApi::class.java).rxSchedulersProvider,
                           savedStateHandle = this@initializer.createSavedStateHandle()
                        ) }
                }
            }

    }
}
