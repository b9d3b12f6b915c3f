package io.zalsarix.feature.aml.impl.presentation.order

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.aml.impl.domain.AmlRepository
import io.zalsarix.feature.aml.impl.models.AmlOrderModel
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import kotlinx.coroutines.flow.StateFlow

internal class AmlOrderViewModel(
    private val repository: AmlRepository,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<AmlOrderEvent> {

    /**
     * Read once at construction; the cast throws when EXTRA_VERIFICATION_ID is absent.
     */
    private val verificationId: String =
        savedStateHandle.get<String>("EXTRA_VERIFICATION_ID") as String

    /**
     * All state lives in the SavedStateHandle under KEY_STATE, so each update is a write to that
     * key and survives recreation; it starts as loading.
     */
    val state: StateFlow<AmlOrderModel> =
        savedStateHandle.getStateFlow("KEY_STATE", AmlOrderModel(isLoading = true))

    private fun loadAmlResult() {
        val disposable = repository.getAmlVerificationResult(verificationId)
            .map {
                // A success replaces the whole state, so fields other than address and isLoading
                // go back to AmlOrderModel defaults.
                AmlOrderModel(
                    address = it.address,
                    isLoading = false,
                )
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
                // Each subscription marks loading again and keeps the other fields.
                savedStateHandle["KEY_STATE"] = state.value.copy(isLoading = true)
            }
            .subscribe(
                {
                    savedStateHandle["KEY_STATE"] = it
                },
                {
                    // On error only isLoading is cleared; the previous fields stay as they were.
                    savedStateHandle["KEY_STATE"] = state.value.copy(isLoading = false)
                }
            )
        // Kept in compositeDisposable so the request can be disposed together with the others.
        compositeDisposable.add(disposable)
    }


    override fun onCreate(owner: LifecycleOwner) {
        // A restored state that already has an address is reused, so recreation does not fetch
        // again.
        if (state.value.address == null) loadAmlResult()
    }

    companion object {
        val FACTORY = viewModelFactory {
            initializer {
                AmlOrderViewModel(
                    repository = get<AmlRepository>(),
                    schedulersProvider = get<RxSchedulersProvider>(),
                    savedStateHandle = createSavedStateHandle(),
                )
            }
        }
    }
}
