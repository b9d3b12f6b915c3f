/*
 * Backend stand-in, live prices: a plain WebSocket speaking STOMP 1.2. The app CONNECTs, then SUBSCRIBEs per coin to
 * `/market/ANDROID/<fiat>/coins.<COIN>`; every 2 s prices move and each subscription gets a MESSAGE whose body is the
 * coin's ticker JSON (the app's Crypto model). A subscription also gets the current price at once.
 */
package io.zalsarix.stub.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Keeps one map of subscriptions per open socket, keyed by the STOMP id header, or by the
 * destination when id is absent, so a second SUBSCRIBE with the same id replaces the first. start
 * must run before any tick happens. Each tick moves prices under the store lock, then sends every
 * subscription a MESSAGE with a rising message-id. Frames sent together are split on NUL.
 * Heart-beat is answered as 0,0, and commands other than CONNECT, STOMP, SUBSCRIBE, UNSUBSCRIBE
 * and DISCONNECT are ignored.
 */
class StompSocket(private val store: Store, private val log: (String) -> Unit, private val periodMillis: Long = 2_000) {

    private class Sub(val id: String, val destination: String, val fiat: String, val coin: String)

    private val clients = ConcurrentHashMap<WebSocket, MutableMap<String, Sub>>()
    private val messageIds = AtomicLong()
    private var timer: ScheduledExecutorService? = null
    private val topic = Regex("^/market/ANDROID/([^/]+)/coins\\.([A-Za-z0-9]+)$")

    fun start() {
        timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-prices").apply { isDaemon = true } }.also {
            it.scheduleAtFixedRate({ runCatching { tick() }.onFailure { e -> log("price tick failed: $e") } }, periodMillis, periodMillis, TimeUnit.MILLISECONDS)
        }
    }

    fun stop() {
        timer?.shutdownNow()
        clients.keys.forEach { it.close(1001, "stand-in stopped") }
        clients.clear()
    }

    private fun tick() {
        synchronized(store) { store.tick() }
        clients.forEach { (ws, subs) -> subs.values.forEach { send(ws, it) } }
    }

    private fun send(ws: WebSocket, sub: Sub) {
        val body = synchronized(store) { store.coins[sub.coin]?.let { BackendStandIn.GSON.toJson(store.tickerJson(it, sub.fiat)) } } ?: return
        ws.send(frame("MESSAGE", mapOf("destination" to sub.destination, "subscription" to sub.id,
            "message-id" to messageIds.incrementAndGet().toString(), "content-type" to "application/json"), body))
    }

    private fun frame(command: String, headers: Map<String, String>, body: String = "") =
        buildString {
            append(command).append('\n')
            headers.forEach { (k, v) -> append(k).append(':').append(v).append('\n') }
            append('\n').append(body).append('\u0000')
        }

    fun listener() = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { clients[webSocket] = ConcurrentHashMap() }

        override fun onMessage(webSocket: WebSocket, text: String) {
            text.split('\u0000').map { it.trimStart('\n', '\r') }.filter { it.isNotBlank() }.forEach { handle(webSocket, it) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { clients.remove(webSocket); webSocket.close(1000, null) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { clients.remove(webSocket) }
    }

    private fun handle(ws: WebSocket, raw: String) {
        val lines = raw.replace("\r", "").split('\n')
        val command = lines.first()
        val headers = lines.drop(1).takeWhile { it.isNotEmpty() }.associate { it.substringBefore(':') to it.substringAfter(':') }
        val subs = clients.getOrPut(ws) { ConcurrentHashMap() }
        when (command) {
            "CONNECT", "STOMP" -> ws.send(frame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0", "server" to "backend-stand-in")))
            "SUBSCRIBE" -> {
                val destination = headers["destination"] ?: return error(ws, "SUBSCRIBE without destination")
                val m = topic.find(destination) ?: return error(ws, "Unknown destination $destination")
                val id = headers["id"] ?: destination
                val sub = Sub(id, destination, m.groupValues[1].uppercase(), m.groupValues[2].uppercase())
                subs[id] = sub
                send(ws, sub)
            }
            "UNSUBSCRIBE" -> subs.remove(headers["id"])
            "DISCONNECT" -> {
                headers["receipt"]?.let { ws.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
                clients.remove(ws); ws.close(1000, null)
            }
            else -> Unit
        }
        headers["receipt"]?.takeIf { command == "SUBSCRIBE" || command == "UNSUBSCRIBE" }?.let { ws.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
    }

    private fun error(ws: WebSocket, message: String) {
        log("STOMP error: $message")
        ws.send(frame("ERROR", mapOf("message" to message)))
    }
}
