package io.zalsarix.feature.twofa.impl.presentation.more.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.reactivex.disposables.CompositeDisposable

internal class TwoFaEmailViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Restores the model saved in onStop. Without one, it starts in the loading state, and
     * onCreate then triggers the load.
     */
    val modelState =
        mutableStateOf<TwoFaEmailModel>(
            savedStateHandle[KEY_MODEL]
                ?: TwoFaEmailModel(
                    isLoading = true
                )
        )

    private val compositeDisposable = CompositeDisposable()

    private fun load() {
        // Clears any earlier error so that a retry does not keep showing it while loading.
        modelState.value = modelState.value.copy(throwable = null, isLoading = true)
        // Loads on the io scheduler and writes the state back on the main scheduler.
        val disposable = interactor.loadSettings()
            .subscribeOn(schedulersProvider.getIoScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe(::handleSettingsLoaded) { throwable ->
                modelState.value = modelState.value.copy(
                    isLoading = false,
                    throwable = throwable
                )
            }
        disposables.add(disposable)
    }

    private fun handleSettingsLoaded(settings: TwoFASettings) {
        // A null email becomes empty. The button is enabled only when 2FA is reported as
        // explicitly off; a null value also leaves it disabled.
        modelState.value = modelState.value.copy(
            isLoading = false,
            throwable = null,
            email = settings.email.orEmpty(),
            isButtonEnabled = settings.isTwoFaEnabled == false
        )
    }

    fun toggleTwoFa(isEnable: Boolean) {
        // Enabling sends the current email with no code, and disabling asks by a null code. The
        // success value is ignored; only loading and error reach the model.
        val enableSettingsSingle = if (isEnable) interactor.enableSettings(
            email = modelState.value.email,
            code = null
        ) else interactor.loadSettingsByCode(null)
        val disposable = enableSettingsSingle
            .subscribeOn(schedulersProvider.getIoScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .doOnSubscribe {
                // This sits below subscribeOn, so it runs on the thread that calls subscribe.
                modelState.value = modelState.value.copy(
                    isLoading = true,
                    throwable = null
                )
            }
            .doFinally { modelState.value = modelState.value.copy(isLoading = false) }
            .subscribe(
                { },
                { throwable ->
                    modelState.value = modelState.value.copy(
                        isLoading = false,
                        throwable = throwable
                    )
                }
            )
        disposables.add(disposable)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A saved model means the state survived recreation, and reloading would overwrite it.
        // Only a first start loads.
        if (!savedStateHandle.contains(KEY_MODEL)) {
            load()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Saved on every stop so that a recreated view model skips the load in onCreate.
        savedStateHandle[KEY_MODEL] = modelState.value
        compositeDisposable.clear()
    }

    companion object {
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TwoFaEmailViewModel(
                    interactor = di().get(),
                    schedulersProvider = di().get(),
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }

        private const val KEY_MODEL = "KEY_MODEL"
    }
}
