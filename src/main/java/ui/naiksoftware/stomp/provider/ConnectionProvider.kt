package ui.naiksoftware.stomp.provider

import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import timber.log.Timber
import ui.naiksoftware.stomp.dto.LifecycleEvent

/**
 * Connects one OkHttp WebSocket to Rx streams. The listener's callbacks feed lifecycleEvents and
 * messages.
 */
class ConnectionProvider(val client: OkHttpClient) {

    companion object {
        /**
         * Log tag shared with the WebSocket listener.
         */
        internal const val TAG = "sys_ws_cp"

        const val initialCode = 0

        fun emitLifecycleEvent(connectionProvider: ConnectionProvider, lifecycleEvent: LifecycleEvent) {
            Timber.tag(TAG).d("Emit lifecycle event: ${lifecycleEvent.type.name}")
            connectionProvider.lifecycleEvents.onNext(lifecycleEvent)
        }

        fun emitMessage(connectionProvider: ConnectionProvider, stompMessage: String) {
            Timber.tag(TAG).d("Receive STOMP message: $stompMessage")
            connectionProvider.messages.onNext(stompMessage)
        }
    }

    /**
     * PublishSubject replays nothing, so subscribers only see events emitted after they subscribe.
     */
    val lifecycleEvents: PublishSubject<LifecycleEvent> = PublishSubject.create()
    val messages: PublishSubject<String> = PublishSubject.create()
    /**
     * Null while no socket is open. The listener clears it on close and on failure.
     */
    var socket: WebSocket? = null

}
