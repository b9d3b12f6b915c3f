package io.zalsarix.lib.bottom.navigation.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.firebase.remoteconfig.d_2
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractor
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractor
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.bottomnav.lambdas.BottomNavigationUpdateHandler
import app.bottomnav.lambdas.ResultDispatcher

class BottomNavigationViewModel(
    private val appUpdateInteractor: AppUpdateInteractor,
    private val bottomNavigationInteractor: BottomNavigationInteractor,
    private val pushInteractor: PushInteractor,
    private val schedulersProvider: RxSchedulersProvider
) : AppViewModel(), DefaultLifecycleObserver {
    
    companion object {
        @JvmField
        val Factory = viewModelFactory {
            initializer {
                BottomNavigationViewModel(
                    appUpdateInteractor = AppGraph.bottomNavigationGraph.appUpdateInteractor,
                    bottomNavigationInteractor = AppGraph.bottomNavigationGraph.bottomNavigationInteractor,
                    pushInteractor = AppGraph.pushGraph.pushInteractor,
                    schedulersProvider = AppGraph.coreGraph.schedulersProvider
                )
            }
        }
    }

    private val mutableState = MutableStateFlow(BottomNavigationModel(0))
    val state = mutableState.asStateFlow()

    private val lifecycleDisposables = CompositeDisposable()

    private val payloadSubscriber = PayloadSubscriber.create(
        "BottomNavigationViewModelPayloadSubscriber",
        { }
    )


    fun resetState() {
        mutableState.update {
            it.copy(updateDialog = null)
        }
    }

    fun setError(throwable: Throwable?) {
        mutableState.update {
            it.copy(throwable = throwable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        lifecycleDisposables.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        pushInteractor.subscribe(payloadSubscriber)
    }

    override fun onResume(owner: LifecycleOwner) {
        pushInteractor.unsubscribe(payloadSubscriber)
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleDisposables.addAll(
            /**
             * Subscribe to bottom navigation badge count changes
             */
            bottomNavigationInteractor.observeBadgeCount()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(
                    d_2(BottomNavigationUpdateHandler(this, 0), 28),

                    ), appUpdateInteractor.observeUpdateAvailable()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(
                    d_2(BottomNavigationUpdateHandler(this, 1), 29),

                    ), appUpdateInteractor.observeUpdateType()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(
                    ResultDispatcher(BottomNavigationUpdateHandler(this, 2), 0),
                )
        )

        disposables.add(
            bottomNavigationInteractor.fetchNotices()
                .subscribeOn(schedulersProvider.getIoScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(
                    RxUtils.onCompleteAction,
                    ResultDispatcher(BottomNavigationUpdateHandler(this, 3), 1)
                )
        )

        appUpdateInteractor.checkForUpdate()
    }

    override fun onStop(owner: LifecycleOwner) {
        appUpdateInteractor.onStop()
        lifecycleDisposables.clear()
    }
}
