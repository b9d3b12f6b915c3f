/*
 * Loads the two-factor settings and exposes them as a single Compose state. Every lifecycle start
 * and every retry event calls loadSettings. It fetches on the IO scheduler, delivers on the main
 * one, and moves the model from loading to either the active method or an error. Dismissing the
 * error only clears the throwable.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel

internal class MainTwoFaViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulers: RxSchedulersProvider
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<MainTwoFaEvent> {

    /**
     * Starts with isLoading true and no type, so the screen is already loading before any
     * subscription exists.
     */
    val state = mutableStateOf(MainTwoFaModel(type = null, isLoading = true, throwable = null))

    override fun obtainEvent(event: MainTwoFaEvent) {
        when (event) {
            MainTwoFaEvent.DismissErrorDialog -> {
                state.value = state.value.copy(
                    throwable = null
                )
            }
            // Clears the error and fetches again, and subscribing then resets the model to
            // loading.
            MainTwoFaEvent.OnRepeatClick -> {
                state.value = state.value.copy(
                    throwable = null
                )
                loadSettings()
            }
        }
    }

    /**
     * Runs on every start, so returning to the screen fetches the settings again.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadSettings()
    }

    /**
     * Each call starts its own subscription. If two overlap, whichever finishes last sets the
     * state.
     */
    fun loadSettings() {
        addDisposable(
            interactor.loadSettings()
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe {
                    // Runs at subscription on the calling thread, so the old type and error are
                    // wiped before the request runs.
                    state.value = state.value.copy(
                        type = null,
                        isLoading = true,
                        throwable = null
                    )
                }
                .subscribe(
                    {
                        // Disabled settings map to 0 whatever their type: enabled with type 2
                        // gives 2, and disabled with type 2 gives 0.
                        state.value = state.value.copy(
                            type = if (it.isEnabled) it.type else 0,
                            isLoading = false,
                            throwable = null
                        )
                    },
                    { throwable ->
                        state.value = state.value.copy(
                            isLoading = false,
                            type = null,
                            throwable = throwable
                        )
                    }
                )
        )
    }

    companion object {
        val factory = viewModelFactory {
            initializer {
                // Both lookups need the Application from the creation extras, and the !! throws if
                // it is absent.
                MainTwoFaViewModel(
                    interactor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, TwoFAFeatureApi::class.java, TwoFaInnerApi::class.java).provideInteractor(),
                    schedulers = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider
                )
            }
        }
    }
}
