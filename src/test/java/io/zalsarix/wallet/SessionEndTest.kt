package io.zalsarix.wallet

import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.lib.android.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** A signed-in user's session ends on the server: an expired one is refreshed on the way in, a closed one sends the user back to the welcome screen. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionEndTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun `an expired session is refreshed and the call repeated, a closed one is wiped and the user is back at the welcome screen`() {
        AppRun.prepareDevice()
        // A user who went through the first start and signed in.
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders("eve@mail.test", "Secret123", "push", "en").blockingGet()
            broker.submitDetails("eve@mail.test", "Secret123", AppRun.server.lastCode("eve@mail.test")!!, "push", null, "af")
        }
        val tokens = ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage()
        tokens.saveSession(auth.login, auth.authToken, auth.sessionToken)
        ServiceLocator.application.getFeature(PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.setNotFirstTimeOpen()
        val session = AppRun.server.store.authTokens.values.single()

        // The session token runs out (116): the splash's profile call refreshes it, is repeated, and the app goes on to the main screen.
        session.expiresAt = 0
        assertEquals(GlobalNavigationActivity::class.java.name, AppRun.launch()?.component?.className)
        assertEquals(session.token, tokens.getSessionToken2())
        assertFalse(session.token == auth.sessionToken)

        // The server closes the session (117 on the refresh): the tokens go and the app starts over as a guest.
        AppRun.server.store.closeSession(session)
        assertEquals(WelcomeActivity::class.java.name, AppRun.launch()?.component?.className)
        assertFalse(tokens.isAuthorized())
    }
}
