/*
 * Launches FiatWalletDetailsActivity under Robolectric with the coin feature replaced by a
 * reflection proxy that hands out an AssetInteractorImpl over CoinStandIn's repositories. The test
 * waits for the balance text, clicks Withdraw and reads the next activity Robolectric recorded as
 * started. It checks that activity's component and the three extras that carry the wallet's code,
 * name and balance.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fiat wallet screen shows the stand-in's balance and its Withdraw button opens the withdraw screen for this wallet. */
@RunWith(AndroidJUnit4::class)
@Config(application = ExchangeTestApplication::class)
class FiatWalletDetailsScreenTest {

    /**
     * createEmptyComposeRule launches nothing itself; it attaches to the activity ActivityScenario
     * starts below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = CoinStandIn("fiat-screen@example.com")

    @After
    fun stop() = stand.close()

    @Test
    fun `withdraw opens the withdraw screen with the wallet's code, name and balance`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        // Real Rx schedulers are used here, unlike the view model test, so the screen loads
        // asynchronously and must be waited for.
        val interactor = AssetInteractorImpl(stand.remote.brokerRepository, stand.remote.marketRepository, RxSchedulersProviderImpl(), stand.dispatchers)
        // The proxy answers only getAssetInteractor and returns null for every other CoinInnerApi
        // method. It is registered in app.features before the launch so it is in place when the
        // activity starts.
        app.features[CoinFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoinInnerApi::class.java)) { _, m, _ ->
            if (m.name == "getAssetInteractor") interactor else null
        }
        // The extras here use the activity's own constants, while the started intent below is read
        // with literal keys.
        val intent = Intent(app, FiatWalletDetailsActivity::class.java)
            .putExtra(FiatWalletDetailsActivity.EXTRA_FIAT_CODE, "USD")
            .putExtra(FiatWalletDetailsActivity.EXTRA_FIAT_NAME, "US Dollar")

        ActivityScenario.launch<FiatWalletDetailsActivity>(intent).use {
            // Waiting for a node containing 300 makes sure the balance has loaded before the
            // click. Substring matching tolerates formatting around the number.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("300", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Withdraw").performClick()

            // nextStartedActivity takes the intent off Robolectric's queue, so it can be read only
            // once.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(FiatWalletWithdrawActivity::class.java.name, started.component?.className)
            assertEquals("USD", started.getStringExtra("EXTRA_FIAT_CODE"))
            // The wallet name travels under EXTRA_WALLET_DESCRIPTION on the withdraw side.
            assertEquals("US Dollar", started.getStringExtra("EXTRA_WALLET_DESCRIPTION"))
            // compareTo is used because BigDecimal.equals also compares scale, so 300 and 300.00
            // would not be equal.
            assertEquals(0, BigDecimal("300").compareTo(started.getSerializableExtra("EXTRA_WALLET_BALANCE") as BigDecimal))
        }
    }
}
