package ui.naiksoftware.stomp.provider

import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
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

    /**
     * Opens the socket to url; while one is open this does nothing, so repeated calls keep the
     * first connection.
     */
    fun createWebSocketConnection(url: String) {
        if (socket == null) {
            socket = client.newWebSocket(Request.Builder().url(url).build(), ConnectionProviderWebSocketListener(this))
        }
    }

    /**
     * Queues one text frame. Without an open socket the frame cannot go out, which is reported as
     * an error.
     */
    fun rawSend(stompMessage: String) {
        val webSocket = socket ?: throw IllegalStateException("Not connected")
        Timber.tag(TAG).d("Send STOMP message: $stompMessage")
        webSocket.send(stompMessage)
    }

    /**
     * Closes the socket with the normal-closure status 1000; with no socket there is nothing to
     * close.
     */
    fun rawDisconnect() {
        Timber.tag(TAG).d("rawDisconnect")
        socket?.close(1000, "")
    }
}
