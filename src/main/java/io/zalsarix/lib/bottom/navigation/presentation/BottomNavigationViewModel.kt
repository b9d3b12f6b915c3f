package io.zalsarix.lib.bottom.navigation.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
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
import android.app.Activity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.core.di.FeatureContainer

class BottomNavigationViewModel(
    private val appUpdateInteractor: AppUpdateInteractor,
    private val bottomNavigationInteractor: BottomNavigationInteractor,
    private val pushInteractor: PushInteractor,
    private val schedulersProvider: RxSchedulersProvider
) : AppViewModel(), DefaultLifecycleObserver {
    
    companion object {
        @JvmField
        val Factory = viewModelFactory {
            initializer { val features = this[APPLICATION_KEY] as FeatureContainer
                BottomNavigationViewModel(
                    appUpdateInteractor = features.getFeature(BottomNavigationApi::class.java).appUpdateInteractor,
                    bottomNavigationInteractor = features.getFeature(BottomNavigationApi::class.java).bottomNavigationInteractor,
                    pushInteractor = features.getFeature(PushFeatureApi::class.java).getPushInteractor(),
                    schedulersProvider = features.getFeature(ReactiveApi::class.java).rxSchedulersProvider
                )
            }
        }
    }

    private val mutableState = MutableStateFlow(BottomNavigationModel(0))
    val state = mutableState.asStateFlow()

    private val lifecycleDisposables = CompositeDisposable()

    private val payloadSubscriber = PayloadSubscriber.create(
        "BottomNavigationViewModelPayloadSubscriber",
        { false }
    )


    fun resetState() {
        mutableState.update {
            it.copy(updateDialog = null)
        }
    }

    /**
     * Update offer accepted: the flexible update starts and the dialog closes.
     */
    fun onStartUpdate(activity: Activity?) {
        activity?.let { appUpdateInteractor.startFlexibleUpdate(it) }
        resetState()
    }

    /**
     * The forced update gate only closes by starting the update.
     */
    fun onStartCriticalUpdate(activity: Activity?) {
        activity?.let { appUpdateInteractor.startCriticalUpdate(it) }
        resetState()
    }

    fun onInstallUpdate() {
        appUpdateInteractor.completeUpdate()
        resetState()
    }

    /**
     * The offer was declined: it is remembered as shown and the dialog closes.
     */
    fun refreshState() {
        appUpdateInteractor.dismissUpdateOffer()
        resetState()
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
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe(
                    { count -> mutableState.update { it.copy(unreadSystemMessagesCount = count) } },

                    ), appUpdateInteractor.observeUpdateAvailable()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe(
                    { available -> if (available) mutableState.update { it.copy(updateDialog = UpdateDialog.INSTALL) } },

                    ), appUpdateInteractor.observeUpdateType()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe(
                    { type -> when (type) {
                        ApplicationUpdateType.FLEXIBLE_UPDATE -> mutableState.update { it.copy(updateDialog = UpdateDialog.UPDATE) }
                        ApplicationUpdateType.CRITICAL_UPDATE -> mutableState.update { it.copy(updateDialog = UpdateDialog.CRITICAL_UPDATE) }
                        else -> Unit
                    } },
                )
        )

        addDisposable(
            bottomNavigationInteractor.fetchNotices()
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)
                .subscribe(
                    RxUtils.onCompleteAction,
                    { setError(it) }
                )
        )

        appUpdateInteractor.checkForUpdate()
    }

    override fun onStop(owner: LifecycleOwner) {
        appUpdateInteractor.onStop()
        lifecycleDisposables.clear()
    }
}
