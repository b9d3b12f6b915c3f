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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderActivityRestyle
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The exchange job from a wallet's asset screen (real app, signed in, backend stand-in): Sell, pair, amount, confirmation, success. */
@RunWith(RobolectricTestRunner::class)
class AssetExchangeTest {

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


    private fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun texts(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun `a coin sold from the asset screen is exchanged`() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0004")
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
        val account = server.store.accounts.values.single().apply { kycStatus = "PASS"; contractSigned = true }
        open<Activity>(Intent(app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Sell").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sell").performClick()
        val exchange = open<androidx.fragment.app.FragmentActivity>(next())
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Choose a coin").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choose a coin").performClick()
        var list: androidx.recyclerview.widget.RecyclerView? = null
        compose.waitUntil(10_000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list = (exchange.supportFragmentManager.findFragmentByTag("ChooseAssetDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { find(it) }
            (list?.adapter?.itemCount ?: 0) > 0
        }
        list!!.measure(1000, 2000); list!!.layout(0, 0, 1000, 2000)
        val rows = (0 until list!!.childCount).map { list!!.getChildAt(it) }
        rows.first { texts(it).any { t -> t.contains("Tether") } }.performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Minimum").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Minimum").performClick()
        // The arrow beside the amount sends the order to the confirmation sheet.
        val arrow = hasClickAction() and hasAnySibling(hasSetTextAction()) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)
        compose.waitUntil(10_000) { compose.onAllNodes(arrow and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(arrow).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Accept").performClick()

        assertEquals(SuccessOrderActivityRestyle::class.java.name, next().component?.className)
        assertTrue(server.store.wallet(account, "BTC").balance < BigDecimal("0.01"))
        assertTrue(server.store.wallet(account, "USDT").balance > BigDecimal("500"))
    }
}
