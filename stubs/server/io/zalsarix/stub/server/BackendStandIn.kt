/*
 * Backend stand-in: a small working imitation of the broker backend that the app talks to, written from the app's
 * Retrofit interfaces and Gson models (BrokerRemoteApi, AmlBrokerRemoteApi, KycSumSubRemoteApi, BannerImageRemoteApi,
 * CoinColorRemoteApi, and the token, guest, notice, market, push and user-config calls their callers make).
 * It keeps everything in memory: accounts, sessions, wallets, history, notices, coupons, AML checks, KYC, contract.
 * Answers use the `{"data": ...}` envelope; errors are `{"errorCode": N, "message": ...}` with an `error-code` header,
 * maintenance is `{"responseStatus": 503, "endTime": ...}`. Codes a real server would mail or text are written to the
 * log (stdout, and [BackendStandIn.messages]). Live prices go out over a WebSocket speaking STOMP (StompSocket.kt).
 * Served by OkHttp's MockWebServer on 127.0.0.1. Run alone: see README ("Backend stand-in").
 */
package io.zalsarix.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** An error the app reads through its ErrorMapper: body errorCode/message, header error-code. */
class ApiError(val code: Int, message: String, val http: Int = 400, val data: JsonElement? = null) : Exception(message)

/** One request as the handlers see it. */
class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: String) {
    val seg: List<String> = path.split('/')
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull() ?: JsonObject()
    }
    var account: Account? = null
    var session: Session? = null
    var params: Map<String, String> = emptyMap()
    fun p(name: String): String = params[name] ?: ""
    val user: Account get() = account ?: throw ApiError(115, "User is not logged in", 401)
    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun header(name: String): String? = headers[name]?.takeIf { it.isNotEmpty() }
    /** Reads the first present key: bodies of some models are written by the app with other names. */
    fun str(vararg keys: String): String? = keys.firstNotNullOfOrNull { k ->
        json.get(k)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString
    }
}

/** What a handler answers: JSON, or raw bytes (PDF, PNG). */
class Reply(val status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

enum class Access { GUEST, USER }

class Route(val method: String, pattern: String, val access: Access, val handler: (Req) -> Any) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex("^" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
    fun match(method: String, path: String): Map<String, String>? =
        if (method != this.method) null else regex.find(path)?.let { m ->
            names.zip(m.groupValues.drop(1).map { java.net.URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }).toMap()
        }
}

class BackendStandIn private constructor(private val requestedPort: Int, sessionTtlMillis: Long) : AutoCloseable {

    val messages = CopyOnWriteArrayList<String>()
    val store = Store(sessionTtlMillis, ::log)
    /** Epoch millis until which every call answers 503 maintenance; 0 = none. */
    @Volatile var maintenanceUntil = 0L
    val port get() = server.port
    val baseUrl get() = "http://127.0.0.1:$port/"
    val socketUrl get() = "ws://127.0.0.1:$port/websocket"

    private val server = MockWebServer()
    private val socket = StompSocket(store, ::log)
    private val routes = ArrayList<Route>()

    fun log(line: String) {
        messages += line
        if (messages.size > 1000) messages.removeAt(0)
        println("[backend-stand-in] $line")
    }

    /** The last code written to the log for this login or address (activation, reset, 2FA, phone). */
    fun lastCode(to: String): String? =
        messages.lastOrNull { it.contains(" to $to:") && it.contains("code") }?.let { Regex("(\\d{6})").find(it)?.value }

    fun route(method: String, pattern: String, access: Access = Access.USER, handler: (Req) -> Any) {
        routes += Route(method, pattern, access, handler)
    }

    private fun listen(): BackendStandIn {
        authRoutes(this)
        walletRoutes(this)
        contentRoutes(this)
        route("POST", "standin/maintenance", Access.GUEST) { r ->
            maintenanceUntil = System.currentTimeMillis() + (r.q("minutes")?.toLong() ?: 5) * 60_000
            log("maintenance until $maintenanceUntil"); ok(null)
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), requestedPort)
        socket.start()
        log("listening on $baseUrl (STOMP: $socketUrl)")
        return this
    }

    override fun close() {
        socket.stop()
        server.shutdown()
    }

    private fun handle(rr: RecordedRequest): MockResponse {
        if (rr.getHeader("Upgrade").equals("websocket", true)) return MockResponse().withWebSocketUpgrade(socket.listener())
        val url = rr.requestUrl ?: "http://127.0.0.1/".toHttpUrl()
        val path = url.encodedPath.trim('/')
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val req = Req(rr.method ?: "GET", path, query, rr.headers, rr.body.readUtf8())
        val reply = try {
            if (maintenanceUntil > System.currentTimeMillis()) {
                json(503, JsonObject().apply { addProperty("responseStatus", 503); addProperty("endTime", maintenanceUntil / 1000) })
            } else dispatch(req)
        } catch (e: ApiError) {
            log("${req.method} /$path -> error ${e.code} ${e.message}")
            val body = JsonObject().apply {
                addProperty("errorCode", e.code); addProperty("message", e.message)
                if (e.code == 429) addProperty("responseStatus", 429)
                add("data", e.data ?: JsonNull.INSTANCE)
            }
            Reply(e.http, JSON, GSON.toJson(body).toByteArray(), mapOf("error-code" to e.code.toString()))
        } catch (e: Exception) {
            log("${req.method} /$path -> failure $e")
            json(500, JsonObject().apply { addProperty("errorCode", 1); addProperty("message", e.toString()) })
        }
        val response = MockResponse().setResponseCode(reply.status).setHeader("Content-Type", reply.contentType)
            .setBody(Buffer().write(reply.bytes))
        reply.headers.forEach { (k, v) -> response.setHeader(k, v) }
        return response
    }

    private fun dispatch(req: Req): Reply {
        val route = routes.firstOrNull { it.match(req.method, req.path) != null }
            ?: throw ApiError(404, "No such endpoint: ${req.method} /${req.path}", 404)
        req.params = route.match(req.method, req.path)!!
        return synchronized(store) {
            val token = req.header("Authorization")
            if (token != null) store.sessionFor(token)?.let { req.session = it; req.account = store.accounts[it.login] }
            if (route.access == Access.USER) {
                if (token == null) throw ApiError(115, "User is not logged in", 401)
                store.checkSession(token)
            }
            val out = route.handler(req)
            out as? Reply ?: json(200, out as JsonElement)
        }
    }

    companion object {
        const val JSON = "application/json; charset=utf-8"
        val GSON: Gson = GsonBuilder().serializeNulls().create()

        /** Starts the stand-in on 127.0.0.1:[port] (0: any free port); close() stops it. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 8089, sessionTtlMillis: Long = 10 * 60_000L): BackendStandIn =
            BackendStandIn(port, sessionTtlMillis).listen()

        fun json(status: Int, body: JsonElement) = Reply(status, JSON, GSON.toJson(body).toByteArray())

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: System.getProperty("wallet.host")?.toHttpUrl()?.port ?: 8089
            val ttl = args.getOrNull(1)?.toLong() ?: 10 * 60_000L
            val standIn = start(port, ttl)
            Runtime.getRuntime().addShutdownHook(Thread { standIn.close() })
            Thread.currentThread().join()
        }
    }
}

/** `{"data": value}` */
fun ok(value: Any?): JsonElement = JsonObject().apply { add("data", toJson(value)) }

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> BackendStandIn.GSON.toJsonTree(value)
}

/** Builds a JSON object from pairs; values go through Gson. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, toJson(v)) } }
