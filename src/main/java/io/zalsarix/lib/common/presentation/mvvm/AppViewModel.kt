package io.zalsarix.lib.common.presentation.mvvm

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

open class AppViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Replay of one means a collector that subscribes late still receives the last emitted event;
     * eventsFlow drops it once delivered, so a collector that starts again does not receive it twice.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)
    /**
     * Holds only the most recent blocked operation; a later one replaces it.
     */
    private var pendingOperation: (suspend () -> Unit)? = null

    val eventsFlow = events.onEach { events.resetReplayCache() }

    fun retryPendingOperation() {
        val operation = pendingOperation ?: return
        // Cleared before relaunching, so a second call does not run it twice. If it fails the same
        // way again, it is stored again.
        pendingOperation = null
        launchHandled { operation() }
    }

    fun addDisposable(disposable: Disposable) {
        // Already disposed items are not added.
        if (!disposable.isDisposed) {
            disposables.add(disposable)
        }
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // Runs [function]; when a contract must be signed first, the operation is kept for a retry
    // and an event is emitted, any other error goes to [handler].
    fun launchHandled(
        handler: CoroutineExceptionHandler? = null,
        function: suspend () -> Unit,
    ) = viewModelScope.launch {
      runCatching { function() }
        .onFailure {
          when (it) {
            is ContractSigningRequiredException -> {
              pendingOperation = function
              events.emit(Unit)
            }

            else -> handler?.handleException(coroutineContext, it)
          }
        }
    }

    companion object
}
