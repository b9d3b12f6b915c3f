/*
 * Drives the Google authenticator settings screen and publishes every step into one Compose state.
 * It loads the current two-factor settings, fetches new keys when the authenticator is off, and
 * switches it on or off. Each Rx chain does its work on the io scheduler, writes the state on the
 * main scheduler and is passed to addDisposable. On stop the current model goes into the
 * SavedStateHandle, and a later create reuses it instead of loading again.
 */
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
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.exception.RestException
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi
import io.zalsarix.lib.android.FeatureUtils

class TwoFaGoogleViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulers: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {
    /**
     * Starts from the model saved at the last stop if there is one; otherwise a fresh model with
     * isLoading true, so the first frame shows loading before any result.
     */
    val state =
        mutableStateOf(
            savedStateHandle.get<TwoFaGoogleModel>(KEY_MODEL) ?: TwoFaGoogleModel(
                isLoading = true
            )
        )

    private val disposables = CompositeDisposable()

    public override fun onCreate(owner: LifecycleOwner) {
        // A restored model already holds the keys or the enabled flag, so the network load runs
        // only on a first start.
        if (savedStateHandle.contains(KEY_MODEL).not()) {
            loadTwoFaSettings()
        }
    }

    fun loadTwoFaSettings() {
        // Clears an earlier error and shows loading, so a retry after a failure starts clean.
        state.value=state.value.copy(throwable = null, isLoading = true)
        addDisposable(
            interactor.loadSettings()
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .subscribe(::handleTwoFaSettings, { error->
                    state.value=state.value.copy(isLoading = false, throwable = error)
                })
        )
    }

    /**
     * Runs on the main scheduler as the success branch of loadTwoFaSettings; a failure of the key
     * request ends loading and stores the error the same way.
     */
    private fun handleTwoFaSettings(settings:TwoFASettings){
        // With the authenticator on, only switching it off is offered and no confirmation is pending.
        // Otherwise new keys are fetched to set it up; the secret and restore key come from them.
        if (settings.isEnabled && settings.type == 3) state.value = state.value.copy(isLoading = false, needConfirmation = false, isTwoFaEnabled = true)
        else addDisposable(interactor.loadGoogleKeys().subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler).subscribe({ keys ->
        state.value = state.value.copy(
            secretKey = keys.secretKey,
            isLoading = false,
            needConfirmation = false, isButtonEnabled = true,
            isTwoFaEnabled = false,
            restoreKey = keys.restoreKey
        ) }, { error -> state.value = state.value.copy(isLoading = false, throwable = error) }))
    }

    /**
     * Sends the new flag with null as the first argument; loading is shown from subscription until
     * the request ends.
     */
    fun setTwoFaEnabled(enabled: Boolean) {
        addDisposable(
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
                    // 160: the change waits for a code from the authenticator, which the confirmation screen takes.
                    val codeRequired = error is RestException && error.code == 160
                    // On code 160 the error is dropped and needConfirmation is set, so the screen
                    // moves to confirmation instead of showing an error; any other error is kept
                    // and needConfirmation goes back to false. Success leaves needConfirmation as
                    // it was.
                    state.value=state.value.copy(isLoading = false, throwable = error.takeUnless { codeRequired }, needConfirmation = codeRequired)
                })
        )
    }

    public override fun onStop(owner: LifecycleOwner) {
        savedStateHandle[KEY_MODEL] = state.value
        disposables.clear()
    }

    companion object {
        private val KEY_MODEL = "KEY_MODEL"

        /**
         * Takes the Application from the creation extras; the !! throws if the extras have no
         * application.
         */
        val factory = viewModelFactory {
            initializer {
                TwoFaGoogleViewModel(
                    interactor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, TwoFAFeatureApi::class.java, TwoFaInnerApi::class.java).provideInteractor(),
                    schedulers = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }
    }
}
