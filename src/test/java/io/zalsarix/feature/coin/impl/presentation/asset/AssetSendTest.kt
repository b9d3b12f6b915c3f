package io.zalsarix.feature.coin.impl.presentation.asset

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The send job from a wallet's asset screen (real app, signed in, backend stand-in): Send, address, amount, confirmation, success. */
@RunWith(RobolectricTestRunner::class)
class AssetSendTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `a coin sent from the asset screen reaches another user`() {
        AppRun.prepareDevice()
        val server = AppRun.server
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders("sam@mail.test", "Secret123", "push", "en").blockingGet()
            broker.submitDetails("sam@mail.test", "Secret123", server.lastCode("sam@mail.test")!!, "push", null, "af")
        }
        ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
        server.store.accounts.values.single().apply { kycStatus = "PASS"; contractSigned = true }
        val bob = Account("bob@mail.test", "Secret123", "bob@mail.test").also { server.store.accounts[it.login] = it }
        val to = server.store.wallet(bob, "BTC", true).address

        // The wallet's screen as the dashboard opens it; Send, then "via address".
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Send via address").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send via address").performClick()
        AppRun.open(AppRun.next())
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(to)
        compose.onNodeWithText("Continue").performClick()
        // Another user's address: the inner transfer screen; the user takes the whole balance and confirms.
        val transfer = AppRun.open(AppRun.next())
        val max = transfer.findViewById<android.view.View>(com.casheron.R.id.enterMaximumButton)
        val accept = transfer.findViewById<android.view.View>(com.casheron.R.id.acceptButton)
        AppRun.await { max.isEnabled.takeIf { it } }
        max.performClick()
        AppRun.await { accept.isEnabled.takeIf { it } }
        accept.performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(SuccessTransferActivity::class.java.name, AppRun.next()?.component?.className)
        assertEquals(0, BigDecimal("0.01").compareTo(server.store.wallet(bob, "BTC").balance))
    }
}
