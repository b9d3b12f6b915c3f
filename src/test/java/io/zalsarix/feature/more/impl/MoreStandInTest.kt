package io.zalsarix.feature.more.impl

import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.more.impl.data.change.password.delegate.RealChangePasswordWorkerDelegateImpl
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.preferences.api.models.DevicePreferences
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Password change (More) and 2FA settings through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreStandInTest {

    private val server = BackendStandIn.start(0)
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    private inline fun <reified T> fake(vararg values: Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            values.firstOrNull { m.returnType.isInstance(it) }
        } as T

    private var session = ""
    private val storage = object : TokenStorage {
        override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
        override fun saveSession(login: String, authToken: String, sessionToken: String) { session = sessionToken }
        override fun getDeviceToken(login: String): String? = null
        override fun getLogin2() = ""
        override fun getAuthToken2() = ""
        override fun getSessionToken2() = session
        override fun isAuthorized() = session.isNotEmpty()
        override fun clear() { session = "" }
    }

    init {
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[io.zalsarix.feature.parser.api.di.ParserApi::class.java] = ParserFeatureHolder(container)
        holders[ReactiveApi::class.java] = ReactiveFeatureHolder(container)
        holders[TokenApi::class.java] = FeatureHolder { object : TokenApi { override fun getTokenStorage() = storage } }
        holders[PreferencesApi::class.java] = FeatureHolder {
            fake<PreferencesApi>(fake<PreferencesContainer>(ApplicationPreferences(), DevicePreferences(pushToken = "push")))
        }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
    }

    private val broker get() = container.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository

    private fun signUp() = runBlocking {
        broker.fetchOrders("ann@example.com", "Secret123", "push", "en").blockingGet()
        val auth = broker.submitDetails("ann@example.com", "Secret123", server.lastCode("ann@example.com")!!, "push", null, "af")
        storage.saveSession(auth.login, auth.authToken, auth.sessionToken)
    }

    @After
    fun stop() = server.close()

    @Test
    fun `a password reset by code lets the account sign in with the new password and clears the session`() {
        signUp()
        var cleared = false
        val sessions = object : SessionInteractor {
            override suspend fun destroySessionCo() = Unit
            override fun clearSession() { cleared = true }
            override fun sendDtdToken(token: String) = Unit
        }
        val delegate = RealChangePasswordWorkerDelegateImpl(DispatchersProviderImpl(), broker, sessions)
        runBlocking {
            delegate.resetPasswordRequest("ann@example.com")
            val reset = delegate.resetPasswordConfirm("ann@example.com", server.lastCode("ann@example.com")!!)
            delegate.resetPasswordNew(reset.resetToken, "Newpass123")
            assertEquals("ann@example.com", broker.updateUserInfo("ann@example.com", "Newpass123", "device-1", null, null, "en").login)
        }
        assertTrue(cleared)
    }

    @Test
    fun `2FA settings of a new account read as switched off`() {
        signUp()
        assertEquals(TwoFASettings(false, 0), TwoFaInteractorImpl(broker).loadSettings().blockingGet())
    }
}
