package io.zalsarix.feature.dashboard.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import io.zalsarix.feature.coin.impl.presentation.asset.AssetActivityRestyle
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onAllNodesWithText
import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.wallet.AppRun
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen (the dashboard launcher's content) lists the signed-in user's wallets; a tap opens the wallet's asset screen. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DashboardLauncherTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `the dashboard lists the wallets and opens the tapped one`() {
        AppRun.prepareDevice()
        AppRun.signUp("eve@mail.test")
        // A verified user with a signed contract: the dashboard opens a wallet only for such a user.
        AppRun.server.store.accounts.values.single().apply { kycStatus = "PASS"; contractSigned = true }

        val launcher = ServiceLocator.application.getFeature(DashboardFeatureApi::class.java).launcher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        // A wallet row shows its balance with the coin code (the stand-in gives the new user a BTC wallet).
        compose.waitUntil(20_000) { compose.onAllNodesWithText(" BTC", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(" BTC", substring = true).onFirst().performClick()
        // The tap checks KYC and the contract on the backend first; the screen then opens the wallet from its activity.
        var started: android.content.Intent? = null
        compose.waitUntil(10_000) { started = shadowOf(compose.activity).nextStartedActivity; started != null }
        assertEquals(AssetActivityRestyle::class.java.name, started?.component?.className)
        assertEquals("Bitcoin", started?.getStringExtra("EXTRA_ASSET_NAME"))
    }

    @Test
    fun `the portfolio shows its change in percent of the balance before it`() {
        AppRun.prepareDevice()
        AppRun.signUp("ray@mail.test")
        // Bitcoin opened the day 5% lower: the portfolio grew by its wallet's share of that (about 1.5%).
        AppRun.server.store.coin("BTC").let { it.open = it.usd.divide(java.math.BigDecimal("1.05"), java.math.MathContext.DECIMAL64) }
        val launcher = ServiceLocator.application.getFeature(DashboardFeatureApi::class.java).launcher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        fun texts() = compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].map { t -> t.text } }
        val percent = Regex("^\\+[\\d ]+\\.\\d\\d%$")
        compose.waitUntil(20_000) { texts().any(percent::matches) }
        val t = texts()
        fun number(text: String) = text.filter { it.isDigit() || it == '.' }.toDouble()
        // The portfolio's total, then the change in percent and in money.
        val total = number(t[t.indexOf("Portfolio") + 1])
        val shown = t.first(percent::matches)
        val change = number(t[t.indexOf(shown) + 1])
        assertEquals(change / (total - change) * 100, number(shown), 0.02)
    }

    @Test
    fun `Add wallet lists the coins the user has no wallet of and the chosen one is added`() {
        AppRun.prepareDevice()
        val account = AppRun.signUp("lee@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        val launcher = ServiceLocator.application.getFeature(DashboardFeatureApi::class.java).launcher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        // Below the wallets: the user scrolls to it.
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("addWalletButton").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("addWalletButton").performScrollTo().performClick()
        // The sheet lists the coins without a wallet (the new user holds BTC, ETH, USDT and USD).
        tapWhen("Toncoin")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Wallet added").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, "TON" in account.wallets)
    }

    // androidx.startup keeps the first application's DI graph in a static: this JVM has one application per test.
    @After fun forgetApp() = androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    private fun tapWhen(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text, substring = true).onFirst().performClick()
    }

    @Test
    fun `an unverified user's wallet tap offers the identity check, which starts with the backend's token and then shows it in progress`() {
        AppRun.prepareDevice()
        val account = AppRun.signUp("kim@mail.test")
        val launcher = ServiceLocator.application.getFeature(DashboardFeatureApi::class.java).launcher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        tapWhen(" BTC")
        // The check's dialog; its button launches the SDK, which asks the backend for the access token (the stand-in then holds the check in progress).
        tapWhen("Pass verification")
        compose.waitUntil(10_000) { account.kycStatus == "IN_PROGRESS" }
        tapWhen(" BTC")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Verification in progress").fetchSemanticsNodes().isNotEmpty() }
    }
}
