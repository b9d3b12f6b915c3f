package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user's session ends on the server: an expired one is refreshed on the way in, a closed one sends the user back to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class SessionEndTest {

    companion object {
        private lateinit var server: BackendStandIn

        @JvmStatic @BeforeClass fun setUp() {
            AndroidKeyStoreStandIn.install()
            server = BackendStandIn.start(0)
            System.setProperty("wallet.host", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the manifest's launcher and waits up to 20 s for the activity the splash routes to. */
    @Suppress("UNCHECKED_CAST")
    private fun start(): String? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun `an expired session is refreshed and the call repeated, a closed one is wiped and the user is back at the welcome screen`() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0003")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
        // A user who went through the first start and signed in.
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders("eve@mail.test", "Secret123", "push", "en").blockingGet()
            broker.submitDetails("eve@mail.test", "Secret123", server.lastCode("eve@mail.test")!!, "push", null, "af")
        }
        val tokens = ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage()
        tokens.saveSession(auth.login, auth.authToken, auth.sessionToken)
        ServiceLocator.application.getFeature(PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.setNotFirstTimeOpen()
        val session = server.store.authTokens.values.single()

        // The session token runs out (116): the splash's profile call refreshes it and goes on to the main screen.
        session.expiresAt = 0
        assertEquals(GlobalNavigationActivity::class.java.name, start())
        assertEquals(session.token, tokens.getSessionToken2())
        assertFalse(session.token == auth.sessionToken)

        // The server closes the session (its auth token is gone, 117 on the refresh): the tokens go, the app starts over as a guest.
        server.store.closeSession(session)
        assertEquals(WelcomeActivity::class.java.name, start())
        assertFalse(tokens.isAuthorized())
    }
}
