/*
 * Builds a small feature graph by hand and runs sign-up, sign-in, activation, recovery, reset and
 * Google sign-in through the app's interactors and view models. The graph holds the app's parser,
 * reactive, network and remote-service holders, plus a token storage and preferences written here.
 * A BackendStandIn is started with port 0, and its base URL goes into the wallet.host system
 * property before the network holder is registered. Most tests first create an account with
 * signUp, then read the codes the server recorded for a login. Interfaces the flows touch but the
 * tests don't check are filled by fake proxies.
 */
package io.zalsarix.feature.user.impl

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.casheron.R
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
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
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractorImpl
import io.zalsarix.feature.user.impl.domain.UserInteractor
import io.zalsarix.feature.user.impl.domain.WelcomeInteractorImpl
import io.zalsarix.feature.user.impl.presentation.activation.ActivationViewModel
import io.zalsarix.feature.user.impl.presentation.login.SignInViewModel
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordViewModel
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeViewModel
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.Config

/** Sign-in through the app's own interactors and repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserStandInTest {

    /**
     * Started when the instance is built and closed by stop after each test.
     */
    private val server = BackendStandIn.start(0)
    /**
     * The container reads this map with getValue, so looking up an API class that was never
     * registered throws NoSuchElementException instead of returning null.
     */
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    /** Answers every call with the first value of a matching type, else null. */
    private inline fun <reified T> fake(vararg values: Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            values.firstOrNull { m.returnType.isInstance(it) }
        } as T

    /**
     * Written only by saveSession, so the tests that sign in poll until it is no longer empty.
     */
    private var savedLogin = ""
    /**
     * Keeps no tokens: it always reports unauthorized, has no device token and returns empty
     * strings for the saved session.
     */
    private val storage = object : TokenStorage {
        override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
        override fun saveSession(login: String, authToken: String, sessionToken: String) { savedLogin = login }
        override fun getDeviceToken(login: String): String? = null
        override fun getLogin2() = ""
        override fun getAuthToken2() = ""
        override fun getSessionToken2() = ""
        override fun isAuthorized() = false
        override fun clear() = Unit
    }
    /**
     * Methods returning ApplicationPreferences get the default one, and those returning
     * DevicePreferences get one whose push token is "push", the same value the sign-up calls pass.
     */
    private val preferences = fake<PreferencesContainer>(ApplicationPreferences(), DevicePreferences(pushToken = "push"))

    /**
     * Runs after the fields above have been set, so the server URL, container and storage all
     * exist before any holder is handed them.
     */
    init {
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Puts an ANDROID_ID into Robolectric's secure settings so code reading the device id
        // finds "device-1".
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[io.zalsarix.feature.parser.api.di.ParserApi::class.java] = ParserFeatureHolder(container)
        holders[ReactiveApi::class.java] = ReactiveFeatureHolder(container)
        holders[TokenApi::class.java] = FeatureHolder { object : TokenApi { override fun getTokenStorage() = storage } }
        // The PreferencesApi proxy returns the preferences fake from any method whose return type
        // it matches.
        holders[PreferencesApi::class.java] = FeatureHolder { fake<PreferencesApi>(preferences) }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
    }

    /**
     * Looked up through the container on every use.
     */
    private val broker get() = container.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository

    /**
     * Creates a confirmed account: fetchOrders makes the server record a code for the login, and
     * submitDetails sends that code back with the same password and push token.
     */
    private fun signUp() = runBlocking {
        broker.fetchOrders("ann@example.com", "Secret123", "push", "en").blockingGet()
        broker.submitDetails("ann@example.com", "Secret123", server.lastCode("ann@example.com")!!, "push", null, "af")
    }

    @After
    fun stop() = server.close()

    @Test
    fun `the sign-up request registers the login and mails its activation code`() {
        // Typed fakes like the UID provider answer String calls with "af"; the untyped ones answer
        // everything with null.
        val interactor = AuthenticationInteractorImpl(fake<AppsFlyerUIDProvider>("af"), broker, fake(), preferences, fake(), fake(),
            storage, fake<UserAnalyticsPlugin>())
        // Only the side effect is checked: after the call, the server must hold a code for the
        // login.
        interactor.loginSingle("ann@example.com", "Secret123").blockingGet()
        org.junit.Assert.assertNotNull(server.lastCode("ann@example.com"))
    }

    @Test
    fun `a wrong password is refused with the app's text`() {
        signUp()
        val schedulers = container.getFeature(ReactiveApi::class.java).rxSchedulersProvider
        val interactor = AuthenticationInteractorImpl(fake<AppsFlyerUIDProvider>("af"), broker, fake(), preferences, fake(), fake(),
            storage, fake<UserAnalyticsPlugin>())
        val viewModel = SignInViewModel(interactor, broker, DispatchersProviderImpl(), preferences, schedulers, SavedStateHandle(),
            fake(), UserInteractor(broker, preferences, schedulers))

        viewModel.login("ann@example.com", "Wrong123")
        // Polls until the view model posts an error, about 5 s at most.
        repeat(100) { if (viewModel.errorEvent.value == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The error is turned into text the way the app does it, and that text must be the app's
        // wrong-password string.
        assertEquals(context.getString(R.string.error_wrong_user_password), ErrorUtils.getThrowableMessage(context, viewModel.errorEvent.value))
    }

    @Test
    fun `Google sign-in saves the session of the account it names`() {
        // No signUp first: the server accepts this login directly, and the session saved through
        // storage must carry that login.
        WelcomeInteractorImpl(fake<AppsFlyerUIDProvider>("af"), broker, preferences, storage, fake()).signInWithGoogle("eve@example.com").blockingGet()
        assertEquals("eve@example.com", savedLogin)
    }

    @Test
    fun `a recovery request for the account reports its login`() {
        signUp()
        val viewModel = RecoveryPasswordViewModel(broker, container.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
            SavedStateHandle(mapOf("EXTRA_LOGIN" to "ann@example.com")))
        viewModel.resetPassword()
        repeat(100) { if (viewModel.messageEvent.value == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("ann@example.com", viewModel.messageEvent.value)
    }

    @Test
    fun `the code sent on sign-up activates the account and saves its session`() {
        // Only fetchOrders runs, not signUp, so the account is left waiting for the code that
        // confirm sends.
        broker.fetchOrders("ann@example.com", "Secret123", "push", "en").blockingGet()
        val schedulers = container.getFeature(ReactiveApi::class.java).rxSchedulersProvider
        val viewModel = ActivationViewModel(fake<AppsFlyerUIDProvider>("af"), broker, DispatchersProviderImpl(), preferences, schedulers,
            SavedStateHandle(mapOf("EXTRA_LOGIN" to "ann@example.com", "EXTRA_PASSWORD" to "Secret123")), fake(), fake(), storage,
            fake<UserAnalyticsPlugin>(), UserInteractor(broker, preferences, schedulers))

        viewModel.confirm(server.lastCode("ann@example.com")!!)
        // Success shows up only as saveSession being called, so that is what the poll waits on.
        repeat(100) { if (savedLogin.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("ann@example.com", savedLogin)
    }

    @Test
    fun `a cancelled Apple sign-in leaves the welcome screen without an error`() {
        // Built entirely from fakes, with no server involved, since only the cancel path runs.
        val viewModel = WelcomeViewModel(preferences, fake(), SavedStateHandle(), fake(), fake(), UserInteractor(fake(), preferences, fake()), fake())
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        viewModel.onCreate(activity)
        viewModel.signInWithApple(activity)
        // Cancelling means pressing the negative button of the latest dialog, which
        // signInWithApple is expected to have opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A cancel must leave the state's error null.
        assertEquals(null, viewModel.stateFlow.value.error)
    }

    @Test
    fun `a new password set with the reset token is the one that signs in`() {
        signUp()
        // After deleteWallet, the code the server last recorded for the login is sent to signIn,
        // and its answer carries the reset token used below.
        broker.deleteWallet("ann@example.com").blockingAwait()
        val token = broker.signIn("ann@example.com", server.lastCode("ann@example.com")!!).blockingGet().resetToken
        val viewModel = ResetPasswordViewModel(broker, preferences, container.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
            SavedStateHandle(mapOf("EXTRA_LOGIN" to "ann@example.com", "EXTRA_RESET_TOKEN" to token)), storage, fake())
        viewModel.resetPassword("Newpass123")
        repeat(100) { if (viewModel.messageEvent.value == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("ann@example.com", viewModel.messageEvent.value)
        val interactor = AuthenticationInteractorImpl(fake<AppsFlyerUIDProvider>("af"), broker, fake(), preferences, fake(), fake(),
            storage, fake<UserAnalyticsPlugin>())
        // The new password must sign in and come back with the same login.
        assertEquals("ann@example.com", runBlocking { interactor.login("ann@example.com", "Newpass123", null) }.login)
    }
}
