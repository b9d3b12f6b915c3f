/*
 * Runs MainInterceptor inside a real OkHttpClient, where a last interceptor answers every call
 * itself, to check how error 116 is handled. The interceptor, the real SessionTokenInteractorImpl
 * and TokenRepository all share one Storage. A refresh that saves a new session token therefore
 * changes the Authorization header of the repeated call. Counters record refreshes and calls that
 * reach the last interceptor.
 */
package io.zalsarix.feature.network.impl.interceptors

import com.google.gson.Gson
import io.zalsarix.exception.RestException
import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import io.zalsarix.feature.network.impl.data.ErrorMapper
import io.zalsarix.feature.network.impl.data.TokenRepository
import io.zalsarix.feature.network.impl.data.remote.TokenApi
import io.zalsarix.feature.network.impl.domain.SessionTokenInteractorImpl
import io.zalsarix.feature.network.impl.models.RefreshTokenRequest
import io.zalsarix.feature.token.api.data.TokenStorage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class MainInterceptorTest {

    /**
     * Mutable token store: saveSession overwrites all three values, and after a refresh only the
     * session token differs.
     */
    private class Storage : TokenStorage {
        var login = "neo"; var auth = "auth-1"; var session = "old"
        override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
        override fun saveSession(login: String, authToken: String, sessionToken: String) {
            this.login = login; auth = authToken; session = sessionToken
        }
        override fun getDeviceToken(login: String): String? = "device"
        override fun getLogin2() = login
        override fun getAuthToken2() = auth
        override fun getSessionToken2() = session
        override fun isAuthorized() = true
        override fun clear() {}
    }

    private val storage = Storage()
    private var refreshes = 0
    private var calls = 0
    private val tokenApi = object : TokenApi {
        // The refresh must be asked with the stored login and auth token, and it always hands back
        // the session token new.
        override suspend fun refreshToken(body: RefreshTokenRequest): RefreshSessionTokenResponse {
            refreshes++
            assertEquals(RefreshTokenRequest("neo", "auth-1"), body)
            return RefreshSessionTokenResponse("neo", "auth-1", "new", null, "device")
        }
    }

    /** The backend: answers 116 to every session token but the valid one. */
    private fun client(validSession: String) = OkHttpClient.Builder()
        .addInterceptor(MainInterceptor(ErrorMapper(Gson()), SessionTokenInteractorImpl(TokenRepository(tokenApi), storage), storage))
        .addInterceptor { chain ->
            calls++
            val ok = chain.request().header("Authorization") == validSession
            // Any other Authorization value gets error 116 inside a 200 response, so the error
            // shows only in the body.
            val body = if (ok) """{"data":"ok"}""" else """{"errorCode":116,"message":"Invalid session"}"""
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        .build()

    /**
     * No network is reached: the last interceptor builds the response without calling proceed.
     */
    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url("http://127.0.0.1:1/api/v1/dashboard").build()).execute()

    @Test
    fun `116 refreshes the session once and repeats the call with the new token`() {
        // Old token gets 116, one refresh stores new, and the repeated call passes.
        val response = call(client(validSession = "new"))

        assertEquals("""{"data":"ok"}""", response.body!!.string())
        assertEquals(1, refreshes)
        assertEquals(2, calls)
        assertEquals("new", storage.session)
    }

    @Test
    fun `a second 116 after the refresh is thrown, without another refresh`() {
        try {
            // No token is ever accepted, so the repeat after the refresh gets 116 again, and that
            // surfaces as a RestException instead of a second refresh.
            call(client(validSession = "never"))
            fail()
        } catch (e: RestException) {
            assertEquals(116, e.code)
        }
        // One refresh and two calls show the retry is bounded to a single repeat.
        assertEquals(1, refreshes)
        assertEquals(2, calls)
    }
}
