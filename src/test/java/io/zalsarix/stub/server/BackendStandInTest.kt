package io.zalsarix.stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendStandInTest {
    private val server = BackendStandIn.start(0, sessionTtlMillis = 1_500)
    private val http = OkHttpClient()

    @After fun stop() = server.close()

    private fun call(method: String, path: String, body: String? = null, vararg headers: Pair<String, String>): Pair<Int, JsonObject> {
        val b = Request.Builder().url(server.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "POST") "".toRequestBody() else null)
        headers.forEach { (k, v) -> b.header(k, v) }
        http.newCall(b.build()).execute().use { r -> return r.code to JsonParser.parseString(r.body!!.string()).asJsonObject }
    }

    private fun errorCode(reply: Pair<Int, JsonObject>) = reply.second.get("errorCode")?.asInt ?: 0

    private fun signUp(login: String): JsonObject {
        val key = "app-key" to server.store.sha256Hex(login + "wallet")
        call("POST", "api/v1/auth/user/new", """{"login":"$login","password":"Secret123","email":"$login"}""", key)
        val code = server.lastCode(login)
        return call("POST", "api/v1/auth/user/activate", """{"login":"$login","code":"$code","password1":"Secret123","password2":"Secret123"}""", key)
            .second.getAsJsonObject("data")
    }

    @Test fun signUpActivationAndSignInCheckThePassword() {
        assertTrue(signUp("ann@example.com").get("sessionToken").asString.isNotEmpty())
        val key = "app-key" to server.store.sha256Hex("ann@example.com" + "wallet")
        val wrong = call("POST", "api/v1/auth/user/login", """{"login":"ann@example.com","password1":"Wrong123"}""", key)
        assertEquals(106, errorCode(wrong))
        val right = call("POST", "api/v1/auth/user/login", """{"login":"ann@example.com","password1":"Secret123"}""", key)
        val token = right.second.getAsJsonObject("data").get("sessionToken").asString
        assertEquals("ann@example.com", call("GET", "api/v1/auth/user/get-profile", null, "Authorization" to token).second
            .getAsJsonObject("data").get("login").asString)
    }

    @Test fun expiredSessionAsksForRefreshAndLoggedOutTokenIsRefused() {
        val auth = signUp("bob@example.com")
        Thread.sleep(1_700)
        assertEquals(116, errorCode(call("GET", "api/v1/dashboard", null, "Authorization" to auth.get("sessionToken").asString)))
        val body = """{"login":"bob@example.com","authToken":"${auth.get("authToken").asString}"}"""
        val fresh = call("POST", "api/v1/auth/user/token/refresh", body).second.getAsJsonObject("data").get("sessionToken").asString
        assertEquals(200, call("GET", "api/v1/dashboard", null, "Authorization" to fresh).first)
        call("POST", "api/v1/auth/user/logout", null, "Authorization" to fresh)
        assertEquals(117, errorCode(call("POST", "api/v1/auth/user/token/refresh", body)))
    }

    @Test fun swapNeedsTheContractAndMovesBalances() {
        val auth = "Authorization" to signUp("cat@example.com").get("sessionToken").asString
        val order = """{"amount":100,"fromCurrency":"USDT","toCurrency":"ETH","type":"SELL","rateId":0}"""
        assertEquals(174, errorCode(call("POST", "api/v2/account/order/new", order, auth)))
        call("POST", "api/v1/contract/sign", null, auth)
        val got = call("POST", "api/v2/account/order/new", order, auth).second.getAsJsonObject("data").get("total").asBigDecimal
        val wallets = call("POST", "api/v1/wallet/balance", null, auth).second.getAsJsonArray("data").associate {
            it.asJsonObject.getAsJsonObject("currency").get("code").asString to it.asJsonObject.get("balance").asBigDecimal
        }
        assertEquals(0, wallets.getValue("USDT").compareTo(java.math.BigDecimal(400)))
        assertEquals(0, wallets.getValue("ETH").compareTo(java.math.BigDecimal("0.2").add(got)))
    }

    @Test fun livePricesArriveOverStomp() {
        val frames = LinkedBlockingQueue<String>()
        val ws = http.newWebSocket(Request.Builder().url(server.socketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        })
        ws.send("CONNECT\naccept-version:1.2\n\n\u0000")
        ws.send("SUBSCRIBE\nid:0\ndestination:/market/ANDROID/USD/coins.BTC\n\n\u0000")
        assertTrue(frames.poll(5, TimeUnit.SECONDS)!!.startsWith("CONNECTED"))
        val message = frames.poll(5, TimeUnit.SECONDS)!!
        assertTrue(message.startsWith("MESSAGE") && message.contains("\"code\":\"BTC\"") && message.contains("\"conversionCurrency\":\"USD\""))
        ws.close(1000, null)
    }
}
