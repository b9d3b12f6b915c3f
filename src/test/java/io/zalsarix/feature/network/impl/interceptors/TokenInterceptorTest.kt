/*
 * Checks that TokenInterceptor, on seeing error 117 in a response body, clears the token storage,
 * restarts the app through Exterminatus and still throws the error to the caller. Robolectric
 * records the activity start instead of launching it, so the test reads it back from the shadow
 * application.
 */
package io.zalsarix.feature.network.impl.interceptors

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.zalsarix.exception.RestException
import io.zalsarix.feature.network.impl.data.ErrorMapper
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.token.api.data.TokenStorage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenInterceptorTest {

    @Test
    fun `117 clears the tokens and restarts the app from its launcher, and the error reaches the caller`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var cleared = false
        // isAuthorized turns false once clear has run, so the storage reports signed-out after the
        // wipe.
        val storage = object : TokenStorage {
            override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
            override fun saveSession(login: String, authToken: String, sessionToken: String) {}
            override fun getDeviceToken(login: String): String? = null
            override fun getLogin2() = "neo"
            override fun getAuthToken2() = "auth"
            override fun getSessionToken2() = "session"
            override fun isAuthorized() = !cleared
            override fun clear() { cleared = true }
        }
        // The inner interceptor answers every request with 117 in a 200 response, and no network
        // is touched.
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(ErrorMapper(Gson()), Exterminatus(app), storage))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"errorCode":117,"message":"Token expired"}""".toResponseBody("application/json".toMediaType())).build()
            }.build()

        try {
            client.newCall(Request.Builder().url("http://127.0.0.1:1/api/v1/auth/user/token/refresh").build()).execute()
            fail()
        } catch (e: RestException) {
            assertEquals(117, e.code)
        }
        assertTrue(cleared)
        // nextStartedActivity is the intent handed to startActivity during the restart. It would
        // be null if none was started, and the flag check would then throw.
        val restart = shadowOf(app).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
