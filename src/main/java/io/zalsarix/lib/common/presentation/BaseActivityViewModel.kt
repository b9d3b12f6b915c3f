/*
 * Ties an activity's lifecycle to three feeds: notice pushes, deeplinks and network state. It does
 * nothing until it is added as an observer to a lifecycle, because every subscription starts in
 * onStart or onResume and ends in onStop or onPause. Notice pushes that arrive while resumed
 * become SystemMessage values on systemMessages. Deeplink runners delivered while started are
 * emitted on deeplinkEvents, and networkAvailable mirrors the process-wide NetworkCallback object.
 */
package io.zalsarix.lib.common.presentation

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.deeplink.api.DeeplinkCenter
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import android.app.Application
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.SystemMessageCategory
import io.zalsarix.lib.core.notification.models.PushNotice
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * deeplinkKey selects the slot that this instance registers with the deeplink center on start and
 * removes on stop.
 */
class BaseActivityViewModel(
    val deeplinkKey: String,
    private val connectivityManager: ConnectivityManager,
    private val deeplinkCenter: DeeplinkCenter,
    private val dispatchersProvider: DispatchersProvider,
    private val pushInteractor: PushInteractor,
    private val schedulersProvider: RxSchedulersProvider
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Takes everything but the deeplink key from the features of the running application.
     */
    constructor(deeplinkKey: String, application: Application) : this(
        deeplinkKey,
        application.getSystemService(ConnectivityManager::class.java)!!,
        (application as FeatureContainer).getFeature(DeeplinkApi::class.java).deeplinkCenter,
        application.getFeature(CoroutinesApi::class.java).dispatchersProvider,
        application.getFeature(PushFeatureApi::class.java).getPushInteractor(),
        application.getFeature(ReactiveApi::class.java).rxSchedulersProvider
    )

    /**
     * Starts as true because the callback's network set starts empty and is debounced by 400 ms.
     * If a network is reported within 400 ms of collection, the false reading is never emitted, so
     * the screen does not briefly show offline. WhileSubscribed stops the upstream once nothing
     * collects this flow.
     */
    val networkAvailable: StateFlow<Boolean> = NetworkCallback.hasNetworkFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = true
    )

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the runner. A runner emitted while nothing collects is lost.
     */
    private val _deeplinkEvents: MutableSharedFlow<DeeplinkRunner> = MutableSharedFlow()
    val deeplinkEvents = _deeplinkEvents

    val systemMessages = SingleLiveEvent<SystemMessage>()

    private val disposables9 = CompositeDisposable()

    private val networkRequest: NetworkRequest = NetworkRequest
        .Builder()
        .build()

    private val payloadSubscriber = PayloadSubscriber.create("BaseActivityViewModelPayloadSubscriber") { payload ->
        // Only a notice push is a new system message; any other push goes on to its own notification and link.
        if (!PushNotice.isTargetNotice(PushNotice.NOTICE, payload)) return@create false
        // Missing payload keys become empty strings, the date is the time of arrival on the
        // device, and status is always NEW. For example, a notice with only title set gives a
        // subject equal to that title and an empty message and guid.
        val systemMessage = SystemMessage(
            guid = payload["guid"] ?: "", message = payload["text"] ?: "", date = System.currentTimeMillis(), status = "NEW",
            subject = payload["title"] ?: "",
            category = SystemMessageCategory(payload["category_id"] ?: "", payload["category_title"] ?: "")
        )
        systemMessages.postValue(systemMessage)
        true
    }

    /**
     * Held as one field so that registerListener and unregisterListener get the same function
     * object; a null runner is ignored.
     */
    private val deeplinkRunnerSubscriber: (DeeplinkRunner?) -> Unit = { deepLinkRunner ->
        if (deepLinkRunner != null) {
            // The listener cannot suspend, so emission runs in a coroutine. Once viewModelScope is
            // cancelled the launch does nothing and the runner is dropped.
            viewModelScope.launch {
                _deeplinkEvents.emit(deepLinkRunner)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        pushInteractor.subscribe(payloadSubscriber)
        connectivityManager.registerNetworkCallback(networkRequest, NetworkCallback)
    }

    override fun onPause(owner: LifecycleOwner) {
        pushInteractor.unsubscribe(payloadSubscriber)
        // Keeps onPause from throwing when registration did not happen, so disposables9 is still
        // cleared afterwards.
        try {
            connectivityManager.unregisterNetworkCallback(NetworkCallback)
        } catch (e: IllegalArgumentException) {
            // callback was not registered
        }
        disposables9.clear()
    }

    /**
     * Deeplinks are heard from start to stop, which is a wider window than the push and network
     * subscriptions that last only from resume to pause.
     */
    override fun onStart(owner: LifecycleOwner) {
        deeplinkCenter.registerListener(deeplinkKey, deeplinkRunnerSubscriber)
    }

    override fun onStop(owner: LifecycleOwner) {
        deeplinkCenter.unregisterListener(deeplinkKey, deeplinkRunnerSubscriber)
    }

    companion object
}
