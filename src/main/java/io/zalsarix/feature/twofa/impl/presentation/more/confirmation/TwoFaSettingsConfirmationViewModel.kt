/*
 * Runs a two-factor settings request, showing progress through loadingState and reporting the
 * outcome as one-shot success or error events. verifyCode trims the code, picks the interactor
 * request from the type and the confirmation flag, and passes it to observeSettings.
 * observeSettings subscribes on the IO scheduler, delivers on the main scheduler and hands the
 * subscription to AppViewModel. The companion factory builds the ViewModel from the application's
 * feature components.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.confirmation

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi
import io.zalsarix.lib.android.FeatureUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.reactivex.Single
import io.zalsarix.lib.core.essential.panic

class TwoFaSettingsConfirmationViewModel(
    val interactor: TwoFaInteractor,
    val schedulersProvider: RxSchedulersProvider
) : AppViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    val errorEvent = SingleLiveEvent<Throwable>()

    val successEvent = SingleLiveEvent<Unit>()

    fun observeSettings(singleSettings: Single<TwoFASettings>) {
        val disposable = singleSettings
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
                // doOnSubscribe sits after observeOn, so this runs on the thread that calls
                // subscribe, and setting LiveData.value there requires that thread to be the main
                // thread.
                loadingState.value = true
            }
            .doFinally { loadingState.value = false }
            .subscribe({
                // The settings value is dropped, so observers learn only that the request
                // succeeded.
                successEvent.value = Unit
            }, {
                errorEvent.value = it
            })
        addDisposable(disposable)
    }

    /**
     * Sends the trimmed code with the request its type takes: 1 SMS (switching on with the phone, or off), 2 e-mail
     * (on with the address, or off), 3 authenticator (on or off).
     */
    fun verifyCode(code: String?, phone: String?, email: String?, type: Int, confirmationRequired: Boolean) {
        // A null code becomes an empty string, and " 123456 " is sent as "123456".
        val trimmed = code.orEmpty().trim()
        observeSettings(
            when (type) {
                // With type 1 and confirmationRequired true, this calls disableSettings(phone,
                // trimmed), and a null phone is sent as "".
                1 -> if (confirmationRequired) interactor.disableSettings(phone ?: "", trimmed) else interactor.loadSettingsByKey(trimmed)
                2 -> if (confirmationRequired) interactor.enableSettings(email ?: "", trimmed) else interactor.loadSettingsByCode(trimmed)
                // The cast runs inside map, so a result that is not TwoFASettings fails the Single
                // and reaches errorEvent.
                3 -> interactor.updateSettings(trimmed, confirmationRequired).map { it as TwoFASettings }
                else -> panic()
            }
        )
    }

    companion object {
        /**
         * The initializer reads the Application from CreationExtras, and the !! throws if
         * APPLICATION_KEY is absent.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TwoFaSettingsConfirmationViewModel(
                    FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, TwoFAFeatureApi::class.java, TwoFaInnerApi::class.java).provideInteractor(),
                    FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider
                )
            }
        }
    }
}
