package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.reactivex.disposables.CompositeDisposable

class TwoFaGoogleViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulers: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {
    /**
     * Restores the model saved in onStop. With nothing saved, it starts in the loading state until
     * settings arrive.
     */
    val state =
        mutableStateOf(
            savedStateHandle.get<TwoFaGoogleModel>(KEY_MODEL) ?: TwoFaGoogleModel(
                isLoading = true
            )
        )

    private val disposables = CompositeDisposable()

    /**
     * Loads only when no model was saved, so returning to the screen after onStop reuses the saved
     * state instead of fetching again.
     */
    public override fun onCreate(owner: LifecycleOwner) {
        if (savedStateHandle.contains(KEY_MODEL).not()) {
            loadTwoFaSettings()
        }
    }

    private fun loadTwoFaSettings() {
        // Clears any earlier error before the request, so the screen shows loading rather than the
        // old failure.
        state.value=state.value.copy(throwable = null, isLoading = true)
        compositeDisposable.add(
            interactor.loadSettings()
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .subscribe(::handleTwoFaSettings, { error->
                    state.value=state.value.copy(isLoading = false, throwable = error)
                })
        )
    }

    private fun handleTwoFaSettings(settings:TwoFASettings){
        // Confirmation is needed only when enabled is true and confirmed is false; a null in
        // either counts as no. A missing enabled maps to false and a missing confirmation key to
        // an empty string.
        state.value = state.value.copy(
            secretKey = settings.secret,
            isLoading = false,
            needConfirmation = settings.confirmed == false && settings.enabled == true,
            isTwoFaEnabled = settings.enabled ?: false,
            restoreKey = settings.confirmationKey ?: ""
        )
    }

    /**
     * Passes null as the first argument and only the enabled flag. Loading is set on subscribe and
     * cleared in doFinally on both success and error.
     */
    fun setTwoFaEnabled(enabled: Boolean) {
        compositeDisposable.add(
            interactor.updateSettings(null, enabled)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe {
                    state.value=state.value.copy(isLoading = true)
                }.doFinally {
                    state.value=state.value.copy(isLoading = false)
                }
                .subscribe({
                },{error->
                    state.value=state.value.copy(isLoading = false, throwable = error)
                })
        )
    }

    public override fun onStop(owner: LifecycleOwner) {
        // Saves the current model so that a later onCreate skips the reload.
        savedStateHandle[KEY_MODEL] = state.value
        disposables.clear()
    }

    companion object {
        private val KEY_MODEL = "KEY_MODEL"

        val factory = viewModelFactory {
            initializer {
                TwoFaGoogleViewModel(
                    interactor = this[TwoFaInteractor.KEY]!!,
                    schedulers = this[RxSchedulersProvider.KEY]!!,
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }
    }
}
