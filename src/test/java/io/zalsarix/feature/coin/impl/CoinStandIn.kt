package io.zalsarix.feature.coin.impl

import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The app's remote-service feature against the backend stand-in, with one signed-in user (for the coin tests). */
class CoinStandIn(login: String) : AutoCloseable {
    val server = BackendStandIn.start(0)
    /**
     * Holds the login, auth token and session token at indexes 0, 1 and 2. isAuthorized is true
     * once saveSession stores a non-empty auth token; clear refills all three with empty strings.
     */
    private val session = arrayOf("", "", "")
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }
    /** Everything runs inline on the test thread, so a view model's work is done when the call returns. */
    val dispatchers = object : DispatchersProvider {
        override val mainDispatcher = Dispatchers.Main
        override val ioScheduler = Dispatchers.Unconfined
    }
    val remote: RemoteServiceFeatureApi get() = container.getFeature(RemoteServiceFeatureApi::class.java)
    val account get() = server.store.accounts.values.single()
    /** A feature of this stand-in's container, for a feature holder built over it. */
    fun <T> feature(clazz: Class<T>): T = container.getFeature(clazz)
    val tokenStorage: TokenStorage get() = container.getFeature(TokenApi::class.java).getTokenStorage()

    init {
        // Set first, before any holder is registered or any request is made.
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Writes a fixed ANDROID_ID into the secure settings of the test context.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[io.zalsarix.feature.parser.api.di.ParserApi::class.java] = ParserFeatureHolder(container)
        holders[io.zalsarix.feature.reactive.api.di.ReactiveApi::class.java] = io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder(container)
        // The token API is in memory, over session. Device tokens are never kept: saving one
        // returns Unit and reading one gives null.
        holders[TokenApi::class.java] = FeatureHolder { object : TokenApi { override fun getTokenStorage() = object : TokenStorage {
            override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
            override fun saveSession(login: String, authToken: String, sessionToken: String) { session[0] = login; session[1] = authToken; session[2] = sessionToken }
            override fun getDeviceToken(login: String): String? = null
            override fun getLogin2() = session[0]
            override fun getAuthToken2() = session[1]
            override fun getSessionToken2() = session[2]
            override fun isAuthorized() = session[1].isNotEmpty()
            override fun clear() { session.fill("") }
        } } }
        holders[PreferencesApi::class.java] = FeatureHolder {
            // Every PreferencesApi method returns a PreferencesContainer proxy. That proxy answers
            // getApplicationPreferences with a new default ApplicationPreferences and every other
            // method with null.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesApi::class.java)) { _, _, _ ->
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
                    if (m.name == "getApplicationPreferences") io.zalsarix.feature.preferences.api.models.ApplicationPreferences() else null
                }
            }
        }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
        // fetchOrders runs first so that server.lastCode(login) has a code to read; submitDetails
        // sends it and returns the auth. If no code exists, !! fails the setup.
        val auth = runBlocking {
            remote.brokerRepository.fetchOrders(login, "Secret123", "push", "en").blockingGet()
            remote.brokerRepository.submitDetails(login, "Secret123", server.lastCode(login)!!, "push", null, "af")
        }
        // Saved through the container's token storage, the same object the other features get from
        // it.
        container.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
    }

    override fun close() = server.close()
}
