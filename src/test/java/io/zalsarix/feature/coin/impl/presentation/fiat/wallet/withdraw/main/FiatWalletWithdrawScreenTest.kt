/*
 * Runs the whole withdraw flow on FiatWalletWithdrawActivity. A withdrawal method is created
 * through FiatInteractorImpl, the account is marked as having a signed contract, and the coin
 * feature is replaced by a proxy serving that interactor. The test then picks the saved requisite,
 * types 100, continues and presses Withdraw. It waits until the status activity is started and
 * checks its amount and bank extras, then, after the scenario closes, the USD balance left on the
 * account.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.WithdrawStatusActivity
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A withdrawal picked from the saved requisites, typed and confirmed, is sent and summed up on the status screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = ExchangeTestApplication::class)
class FiatWalletWithdrawScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = CoinStandIn("withdraw-screen@example.com")

    @After
    fun stop() = stand.close()

    @Test
    fun `a confirmed withdrawal opens the status screen with the order`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        val interactor = FiatInteractorImpl(stand.remote.brokerRepository, stand.dispatchers)
        // runBlocking ensures the requisite exists on the account before the screen loads its
        // list.
        runBlocking { interactor.createFiatWithdrawalMethod("Ann Lee", "40817810000000000001", "044525225", "Stand-in Bank", "USD") }
        // The view model test sets the same flag before withdrawing, so both flows start from a
        // signed contract.
        stand.account.contractSigned = true
        // Only getFiatInteractor is answered; every other CoinInnerApi method returns null.
        app.features[CoinFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoinInnerApi::class.java)) { _, m, _ ->
            if (m.name == "getFiatInteractor") interactor else null
        }
        // EXTRA_WALLET_BALANCE is a BigDecimal, the same extra the details screen sends when
        // Withdraw is pressed.
        val intent = Intent(app, FiatWalletWithdrawActivity::class.java)
            .putExtra("EXTRA_FIAT_CODE", "USD").putExtra("EXTRA_WALLET_BALANCE", BigDecimal("300"))

        ActivityScenario.launch<FiatWalletWithdrawActivity>(intent).use {
            // The saved requisites open from Add recipient; the wait covers their loading before
            // the account number row can be clicked.
            compose.onNodeWithText("Add recipient").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("40817810000000000001").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("40817810000000000001").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // The amount field is located as the node accepting text input; onNode fails if more
            // than one such node exists.
            compose.onNode(hasSetTextAction()).performTextInput("100")
            // The last clickable node that is not a text field is taken as the continue control,
            // so this step depends on the order of nodes on screen.
            compose.onAllNodes(hasClickAction() and !hasSetTextAction()).onLast().performClick()
            // A clickable Withdraw appears on the confirmation step, so waiting for it marks the
            // step change.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Withdraw") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Withdraw") and hasClickAction()).performClick()
            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
            // returns it.
            compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }

            val started = shadowOf(app).nextStartedActivity
            assertEquals(WithdrawStatusActivity::class.java.name, started.component?.className)
            assertEquals("100", started.getStringExtra("EXTRA_AMOUNT"))
            assertEquals("Stand-in Bank", started.getStringExtra("EXTRA_RECIPIENT_BANK_NAME"))
        }
        // Checked after the scenario is closed. 300 minus the 100 typed is 200, so 198.50 means a
        // further 1.50 was taken along with the amount.
        assertEquals(0, BigDecimal("198.50").compareTo(stand.account.wallets.getValue("USD").balance))
    }
}
