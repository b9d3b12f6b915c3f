/*
 * Feeds shared test payloads to the broker and wallet deeplink listeners and runs the runner each
 * one resolves against the test application. The application's CoinFeatureApi is replaced by a
 * fake whose launcher records "code/isFavorite" strings in opened, so each test compares the
 * screens opened as plain strings.
 */
package io.zalsarix.feature.coin.impl.deeplink

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.api.launcher.AssetFeatureLauncher
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.deeplink.api.test.brokerTonPayload
import io.zalsarix.feature.deeplink.api.test.walletBtcPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Order pushes of the broker and of the wallet open the wallet screen of the currency they name. */
@RunWith(AndroidJUnit4::class)
@Config(application = ExchangeTestApplication::class)
class CoinDeeplinkListenersTest {

    /**
     * Belongs to the test instance, so it is empty at the start of each test.
     */
    private val opened = ArrayList<String>()

    /**
     * Installs the fake on every call, replacing whatever the application held for CoinFeatureApi.
     */
    private fun app() = ApplicationProvider.getApplicationContext<ExchangeTestApplication>().also { app ->
        app.features[CoinFeatureApi::class.java] = object : CoinFeatureApi {
            override fun getAssetFeatureLauncher() = object : AssetFeatureLauncher {
                override fun launch(context: Context, assetCode: String, assetName: String, isFavorite: Boolean) {
                    opened += "$assetCode/$isFavorite"
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any>.strings() = this as Map<String, String>

    @Test
    fun `a broker order push opens the wallet of its request currency`() {
        BrokerDeeplinkListener().resolveRunner(brokerTonPayload.strings(), true)!!.action(app())
        assertEquals(listOf("TON/false"), opened)
    }

    @Test
    fun `a wallet push opens the wallet of its currency, other pushes are not the wallet listener's`() {
        val wallet = WalletDeeplinkListener()
        // The wallet listener resolves no runner for the broker payload.
        assertNull(wallet.resolveRunner(brokerTonPayload.strings(), true))
        // It also resolves none for its own payload when the flag is false; only the true call
        // below yields a runner.
        assertNull(wallet.resolveRunner(walletBtcPayload.strings(), false))
        wallet.resolveRunner(walletBtcPayload.strings(), true)!!.action(app())
        assertEquals(listOf("BTC/false"), opened)
    }
}
