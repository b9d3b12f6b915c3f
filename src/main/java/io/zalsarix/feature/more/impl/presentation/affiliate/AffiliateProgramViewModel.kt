/*
 * Loads the affiliate data for the screen through AffiliateInteractor and publishes it as Compose
 * state. The factory in the companion pulls the interactor and Rx schedulers from the
 * application's feature containers. As a lifecycle observer, the view model loads once on create
 * when no model is present, and loadAffiliate can be called again from the UI. Each load sets
 * isLoading, then stores either the model or the error.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.zalsarix.feature.more.impl.domain.AffiliateInteractor
import io.zalsarix.feature.more.impl.models.AffiliateState
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.reactivex.functions.Consumer
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer

class AffiliateProgramViewModel(
    val interactor: AffiliateInteractor,
    val schedulersProvider: RxSchedulersProvider,
    stateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * The saved "KEY_MODEL" entry is used when present; otherwise the state starts as
     * AffiliateState(true).
     */
    val state: MutableState<AffiliateState> =
        mutableStateOf(stateHandle.get<AffiliateState>("KEY_MODEL") ?: AffiliateState(true))
    companion object{
        val viewModelFactory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(AffiliateProgramViewModel::class) {
                // The application must be the feature container, or this cast throws.
                val di = this[APPLICATION_KEY]!!
                AffiliateProgramViewModel(
                    interactor = FeatureUtils.getFeatureChecked(di, MoreFeatureApi::class.java, MoreInnerApi::class.java).getAffiliateInteractor(),
                    schedulersProvider = (di as FeatureContainer).getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    stateHandle = createSavedStateHandle()
                )
            }
        }.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Skipping the load when a model exists stops repeated onCreate calls, such as a new
        // lifecycle owner after recreation, from fetching again.
        if (state.value.model==null){
            loadAffiliate()
        }
    }

    fun loadAffiliate() {
        // The work runs on the io scheduler and results are delivered on the main scheduler, so
        // the state is written on the main thread.
        interactor.getAffiliate().subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
                // isLoading is set when the subscription starts, before any result arrives. copy
                // keeps the current model and throwable.
                state.value = state.value.copy(isLoading = true)
            }
            .subscribe(
                Consumer {
                    state.value = state.value.copy(isLoading = false, model = it)
                },
                Consumer {
                    // On error, the previous model is kept and only isLoading and throwable
                    // change. The screen therefore keeps showing earlier data.
                    state.value = state.value.copy(isLoading = false, throwable = it)
                }
            ).also(::addDisposable)
    }
}
