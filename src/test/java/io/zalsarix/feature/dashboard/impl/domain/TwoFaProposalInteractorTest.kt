package io.zalsarix.feature.dashboard.impl.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.parser.api.di.ParserApi
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard suggests 2FA to a signed-in user who has not enabled it, until the suggestion is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaProposalInteractorTest {

    private val server = BackendStandIn.start(0)
    private val session = arrayOf("", "", "")
    private val appPrefs = ApplicationPreferences()
    private var saved = 0
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    init {
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[ParserApi::class.java] = ParserFeatureHolder(container)
        holders[ReactiveApi::class.java] = ReactiveFeatureHolder(container)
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
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesApi::class.java)) { _, _, _ ->
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
                    when (m.name) { "getApplicationPreferences" -> appPrefs; "savePreferences" -> { saved++; null } else -> null }
                }
            }
        }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
    }

    @After
    fun stop() = server.close()

    @Test
    fun `a user without 2FA gets the suggestion once`() {
        val remote = container.getFeature(RemoteServiceFeatureApi::class.java)
        val auth = runBlocking {
            remote.brokerRepository.fetchOrders("cat@example.com", "Secret123", "push", "en").blockingGet()
            remote.brokerRepository.submitDetails("cat@example.com", "Secret123", server.lastCode("cat@example.com")!!, "push", null, "af")
        }
        container.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
        val schedulers = object : RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val interactor = TwoFaProposalInteractorImpl(remote.brokerRepository,
            container.getFeature(PreferencesApi::class.java).getPreferencesContainer(), schedulers)
        val shown = interactor.observeShowProposal().test()

        interactor.checkProposal()
        interactor.markProposalShown()

        shown.assertValues(false, true, false)
        assertTrue(appPrefs.last2FAProposalShownTime > 0)
        assertEquals(1, saved)
    }
}
