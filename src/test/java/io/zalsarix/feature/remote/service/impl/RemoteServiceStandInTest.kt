/*
 * Builds the network and socket features by hand over the server from BackendStandIn.start(0),
 * then checks that the socket data source emits prices for the requested coin ids. The init block
 * points the wallet.host system property at the server, sets an Android ID and fills the holders
 * map. The container reads that map only when getFeature is called. Tokens live in the in-memory
 * Storage class, and preferences are reflective proxies. The server is closed after each test.
 */
package io.zalsarix.feature.remote.service.impl

import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.network.socket.api.di.NetworkSocketFeatureApi
import io.zalsarix.feature.network.socket.impl.di.NetworkSocketFeatureHolder
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's socket data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteServiceStandInTest {

    /**
     * Field initializers run in order before the init block, so baseUrl is ready when the property
     * is set there.
     */
    private val server = BackendStandIn.start(0)

    /**
     * Keeps one login, auth and session triple. isAuthorized is true once the auth token is
     * non-empty, and clear resets all three to "".
     */
    private class Storage : TokenStorage {
        var login = ""; var auth = ""; var session = ""
        // Device tokens are not kept: saving returns Unit and getDeviceToken always returns null.
        override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
        override fun saveSession(login: String, authToken: String, sessionToken: String) {
            this.login = login; auth = authToken; session = sessionToken
        }
        override fun getDeviceToken(login: String): String? = null
        override fun getLogin2() = login
        override fun getAuthToken2() = auth
        override fun getSessionToken2() = session
        override fun isAuthorized() = auth.isNotEmpty()
        override fun clear() { login = ""; auth = ""; session = "" }
    }

    private val storage = Storage()
    /**
     * The container reads this map on every getFeature call, so holders can be given the container
     * before all entries are added.
     */
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    init {
        // Set before any holder is created, so anything reading wallet.host gets the server's base
        // URL.
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A device has an Android ID; Robolectric's starts empty.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[io.zalsarix.feature.parser.api.di.ParserApi::class.java] = ParserFeatureHolder(container)
        holders[io.zalsarix.feature.reactive.api.di.ReactiveApi::class.java] = ReactiveFeatureHolder(container)
        // Every call to getTokenStorage returns the same storage object.
        holders[TokenApi::class.java] = FeatureHolder { object : TokenApi { override fun getTokenStorage() = storage } }
        // Language header only: preferences beyond that are not used by the network feature.
        holders[PreferencesApi::class.java] = FeatureHolder {
            // The outer proxy answers every PreferencesApi call with a new inner
            // PreferencesContainer proxy. The inner proxy returns a new ApplicationPreferences for
            // each getApplicationPreferences call and null for any other method.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesApi::class.java)) { _, _, _ ->
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
                    if (m.name == "getApplicationPreferences") io.zalsarix.feature.preferences.api.models.ApplicationPreferences() else null
                }
            }
        }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[NetworkSocketFeatureApi::class.java] = NetworkSocketFeatureHolder(container)
    }

    /**
     * Closing after each test ends the server this test instance started.
     */
    @After
    fun stop() = server.close()

    @Test
    fun `a live price message reaches the socket data source`() {
        val socket = container.getFeature(NetworkSocketFeatureApi::class.java).socketDataSource
        // Subscribing before setCoinIds and startFetching means prices from the first message on
        // are captured.
        val prices = socket.observeCrypto().test()
        socket.setCoinIds(linkedSetOf("BTC", "ETH"))
        // Like the dashboard's debounced display currency, the lifecycle comes after connect().
        socket.startFetching(Flowable.just("USD").delay(300, TimeUnit.MILLISECONDS))

        // Waits up to 10 seconds for two values, using an empty wait strategy, so it re-checks
        // without sleeping. If fewer than two arrive in time, the indexing below fails.
        prices.awaitCount(2, {}, TimeUnit.SECONDS.toMillis(10))
        // By index: the socket thread may still be adding prices while the first two are read.
        assertTrue((0 until 2).map { prices.values()[it] }.any { it.code == "BTC" || it.code == "ETH" })
    }
}
