/*
 * Relays OkHttp WebSocket callbacks to a ConnectionProvider: text frames, and binary frames
 * decoded as UTF-8, go into its messages subject, while open, failure and close become lifecycle
 * events. Close and failure clear the provider's socket, so a later createWebSocketConnection call
 * opens a fresh one.
 */
package ui.naiksoftware.stomp.provider

import java.util.TreeMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber
import ui.naiksoftware.stomp.dto.LifecycleEvent

class ConnectionProviderWebSocketListener(
        private val provider: ConnectionProvider
) : WebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.tag(ConnectionProvider.TAG).d("onClosed")
        // The socket is cleared before CLOSED is emitted, so a subscriber that reconnects on that
        // event finds no socket and gets a new one created.
        provider.socket = null
        ConnectionProvider.emitLifecycleEvent(provider, LifecycleEvent(LifecycleEvent.Type.CLOSED))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.tag(ConnectionProvider.TAG).d("onClosing")
        // Answering with the peer's own code and reason completes the close handshake, after which
        // OkHttp calls onClosed.
        webSocket.close(code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.tag(ConnectionProvider.TAG).d("onFailure")
        ConnectionProvider.emitLifecycleEvent(provider, LifecycleEvent())
        // As in onClosed, the socket is cleared between the two events.
        provider.socket = null
        ConnectionProvider.emitLifecycleEvent(provider, LifecycleEvent(LifecycleEvent.Type.CLOSED))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        ConnectionProvider.emitMessage(provider, text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Stomp should receive text message
        ConnectionProvider.emitMessage(provider, bytes.utf8())
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.tag(ConnectionProvider.TAG).d("onOpen")
        val event = LifecycleEvent(LifecycleEvent.Type.OPENED)
        // Handshake response headers, sorted by name
        val headers = TreeMap<String, String?>()
        val responseHeaders = response.headers
        for (name in responseHeaders.names()) {
            headers[name] = responseHeaders[name]
        }
        ConnectionProvider.emitLifecycleEvent(provider, event)
    }
}
