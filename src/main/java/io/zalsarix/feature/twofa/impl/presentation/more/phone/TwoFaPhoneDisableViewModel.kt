/*
 * Loads the SMS confirmation settings and asks for them to be switched off. Each step is published
 * as a copy of the single TwoFaPhoneDisableModel held in a Compose state. Every Rx call subscribes
 * on the io scheduler, reports on the main one and is kept in one CompositeDisposable. As a
 * lifecycle observer, it loads in onCreate only when no model was saved. In onStop it writes the
 * model to the SavedStateHandle and drops pending calls.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.reactivex.disposables.CompositeDisposable
import io.zalsarix.exception.RestException

class TwoFaPhoneDisableViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle,
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * The state starts from the model saved under KEY_MODEL, or from a loading model on first
     * creation, so the progress shows before onCreate starts the load.
     */
    val modelState = mutableStateOf(
        savedStateHandle.get<TwoFaPhoneDisableModel>(
            "KEY_MODEL",
        ) ?: TwoFaPhoneDisableModel(isLoading = true),
    )

    private val disposables = CompositeDisposable()


    /**
     * Called from onCreate, after a successful disable request, and from the activity on confirm
     * or when the confirmation screen returns. Error and progress are reset before the request is
     * made.
     */
    fun loadSettings() {
        modelState.value = modelState.value.copy(
            throwable = null,
            isLoading = true,
        )


        disposables.addAll(
            interactor.loadSettings()
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe(
                    {
                        // The status is true only when the settings are enabled and of type 1. For
                        // example, enabled settings of type 2 give false, which makes the activity
                        // finish. Success also clears needConfirmation, and a null phone becomes
                        // an empty string.
                        modelState.value = modelState.value.copy(
                            isLoading = false,
                            isTwoFaEnabled = it.isEnabled && it.type == 1, needConfirmation = false,
                            phone = it.phone ?: "",
                        )
                    }, {
                        // On failure the status and phone from before are kept, so a first failed
                        // load leaves isTwoFaEnabled null and the loading label shows beside the
                        // error dialog.
                        modelState.value = modelState.value.copy(
                            throwable = it,
                            isLoading = false,
                        )
                    },
                ),
        )
    }


    /**
     * Asks the server to switch SMS confirmation off without a code: it answers 160 and sends the code by SMS, which
     * the confirmation screen then takes.
     */
    fun disablePhone() {
        modelState.value = modelState.value.copy(throwable = null, isLoading = true)
        // Success means the switch-off went through without a code, so the settings are simply
        // reloaded to pick up the new status.
        disposables.add(
            interactor.loadSettingsByKey(null)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe({ loadSettings() }, {
                    // Only a RestException with code 160 counts as "code sent". A 160 carried by
                    // any other exception type, or any other failure, shows the dialog and leaves
                    // needConfirmation false.
                    val codeSent = it is RestException && it.code == 160
                    // With codeSent true the throwable is dropped and needConfirmation becomes
                    // true, which is the flag the activity watches to open the confirmation
                    // screen.
                    modelState.value = modelState.value.copy(throwable = it.takeUnless { codeSent }, isLoading = false, needConfirmation = codeSent)
                }),
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Once onStop has saved the model, a recreated activity's onCreate finds the key and skips
        // the load, using the saved copy instead.
        if (!savedStateHandle.contains("KEY_MODEL")) {
            loadSettings()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        savedStateHandle[
            "KEY_MODEL",
        ] = modelState.value
        // clear disposes the pending calls but leaves the container usable, so later loads can
        // still add to it.
        disposables.clear()
    }

    companion object {
        /**
         * The interactor and schedulers are fetched from feature components using the Application
         * in the creation extras; the !! throws if APPLICATION_KEY is absent.
         */
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TwoFaPhoneDisableViewModel(
                    interactor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, TwoFAFeatureApi::class.java, TwoFaInnerApi::class.java).provideInteractor(),
                    schedulersProvider = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = createSavedStateHandle(),
                )
            }
        }
    }
}
