/*
 * Loads one verification's AML result and keeps the screen model in SavedStateHandle under
 * KEY_STATE, exposed as a StateFlow that emits each model written to that key. Every change writes
 * a copy of the current model, so fields not named in the copy stay. The request runs on the IO
 * scheduler and delivers on the main one. The first load starts from the lifecycle, and screen
 * events retry it.
 */
package io.zalsarix.feature.aml.impl.presentation.order

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import aml.order.lambda.AmlOrderResultHandler
import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi
import io.zalsarix.feature.aml.impl.domain.AmlRepository
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.feature.aml.impl.models.AmlOrderModel
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import kotlinx.coroutines.flow.StateFlow

internal class AmlOrderViewModel(
    private val repository: AmlRepository,
    private val schedulersProvider: RxSchedulersProvider,
    val savedStateHandle: SavedStateHandle,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<AmlOrderEvent> {

    /**
     * The cast throws when the extra is absent, so the screen can only be built with a
     * verification id.
     */
    private val verificationId: String =
        savedStateHandle.get<String>("EXTRA_VERIFICATION_ID") as String

    val state: StateFlow<AmlOrderModel> =
        savedStateHandle.getStateFlow("KEY_STATE", AmlOrderModel(isLoading = true))

    private fun loadAmlResult() {
        // A result with null details throws in map, which RxJava routes to the error branch below.
        val disposable = repository.getAmlVerificationResult(verificationId)
            .map { it.verificationResultDetails!! }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
                // Loading is set when the stream is subscribed, keeping the earlier fields.
                savedStateHandle["KEY_STATE"] = state.value.copy(isLoading = true)
            }
            .subscribe(
                {
                    AmlOrderResultHandler(this, 1).invoke(it)
                },
                {
                    // On error the error is set and isLoading cleared; the previous fields stay as they were.
                    savedStateHandle["KEY_STATE"] = state.value.copy(throwable = it, isLoading = false)
                }
            )
        addDisposable(disposable)
    }


    /**
     * Back is the activity's; a repeat clears the error and loads again; a header toggle rewrites
     * that risk level's expanded flag in a copy of the list.
     */
    override fun obtainEvent(event: AmlOrderEvent) {
        when (event) {
            AmlOrderEvent.OnBackPressed -> Unit
            AmlOrderEvent.OnRepeatClick -> {
                // Only the error is cleared here; isLoading turns true once the new load
                // subscribes.
                savedStateHandle["KEY_STATE"] = state.value.copy(throwable = null)
                loadAmlResult()
            }
            is AmlOrderEvent.OnExpandCollapseChange -> {
                val risks = ArrayList(state.value.riskList.list)
                // Only the first entry with the event's level changes, and with no match (index
                // -1) the list is kept. For example, opening ML_50 in [ML_100, ML_50] rewrites
                // index 1 with isExpanded true.
                val index = risks.indexOfFirst { it.riskLevelType == event.riskLevelType }
                if (index >= 0) risks[index] = risks[index].copy(isExpanded = event.isExpanded)
                savedStateHandle["KEY_STATE"] = state.value.copy(riskList = ImmutableParcelableList(risks))
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A model that already has an address, whether kept by the view model or restored from
        // saved state, is not requested again. While address is null, each new activity's onCreate
        // loads anew.
        if (state.value.address == null) loadAmlResult()
    }

    companion object {
        /**
         * The !! throws when the creation extras lack the application. Here viewModels supplies
         * it, and createSavedStateHandle fills the handle from the intent extras, where
         * EXTRA_VERIFICATION_ID is read.
         */
        val FACTORY = viewModelFactory {
            initializer {
                AmlOrderViewModel(
                    repository = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, AmlFeatureApi::class.java, AmlInnerApi::class.java).amlRepository,
                    schedulersProvider = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = createSavedStateHandle(),
                )
            }
        }
    }
}
