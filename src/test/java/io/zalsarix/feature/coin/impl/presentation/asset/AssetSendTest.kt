package io.zalsarix.feature.coin.impl.presentation.asset

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The send job from a wallet's asset screen (real app, signed in, backend stand-in): Send, address, amount, confirmation, success. */
@RunWith(RobolectricTestRunner::class)
class AssetSendTest {

    companion object {
        private lateinit var server: BackendStandIn

        @JvmStatic @BeforeClass fun setUp() {
            AndroidKeyStoreStandIn.install()
            server = BackendStandIn.start(0)
            System.setProperty("wallet.host", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun next(): Intent {
        var started: Intent? = null
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }



    @Test
    fun `a coin sent from the asset screen reaches another user`() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0003")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders("sam@mail.test", "Secret123", "push", "en").blockingGet()
            broker.submitDetails("sam@mail.test", "Secret123", server.lastCode("sam@mail.test")!!, "push", null, "af")
        }
        ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
        server.store.accounts.values.single().apply { kycStatus = "PASS"; contractSigned = true }
        val bob = io.zalsarix.stub.server.Account("bob@mail.test", "Secret123", "bob@mail.test").also { server.store.accounts[it.login] = it }
        val to = server.store.wallet(bob, "BTC", true).address

        open<Activity>(Intent(app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Send via address").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send via address").performClick()
        val address = open<Activity>(next())
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(to)
        compose.onNodeWithText("Continue").performClick()
        // Another user's address: the inner transfer screen; the user takes the whole balance and confirms.
        val transfer = open<androidx.fragment.app.FragmentActivity>(next())
        val max = transfer.findViewById<android.widget.Button>(com.casheron.R.id.enterMaximumButton)
        val accept = transfer.findViewById<android.view.View>(com.casheron.R.id.acceptButton)
        compose.waitUntil(10_000) { max.isEnabled }
        max.performClick()
        compose.waitUntil(10_000) { accept.isEnabled }
        accept.performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(10_000) { server.store.wallet(bob, "BTC").balance.signum() > 0 }

        assertEquals(0, BigDecimal("0.01").compareTo(server.store.wallet(bob, "BTC").balance))
        assertEquals(SuccessTransferActivity::class.java.name, next().component?.className)
    }
}
