package io.zalsarix.feature.coin.impl.presentation.exchange

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatLibrary
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Features the test puts in; any other feature answers every call with nothing (or another such feature). */
class ExchangeTestApplication : Application(), FeatureContainer {
    /**
     * The test fills this map before the activity launches, and getFeature reads it on every call.
     */
    val features = HashMap<Class<*>, Any>()
    /**
     * clazz.cast throws if a stored value is not of the requested type, so each key must hold an
     * instance of its own class.
     */
    override fun <T> getFeature(clazz: Class<T>): T = clazz.cast(features[clazz] ?: inert(clazz))

    /**
     * A method that returns an interface gets another inert proxy of that type, so chained lookups
     * never meet null at an interface step. Methods with any other return type give null.
     */
    fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        if (m.returnType.isInterface) inert(m.returnType) else null
    })
}

/** The exchange screen opened for a pair shows both coins, the user's balance and the rate from the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = ExchangeTestApplication::class)
class CoinsExchangeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = CoinStandIn("ann@example.com")

    @After
    fun stop() = stand.close()

    @Test
    fun `a pair opens with the paying balance and the rate`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        // The app's PicassoProvider is a library provider the test manifest does not carry.
        com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(app).build())
        // Coins are keyed by code so that USDT and BTC can be picked for the intent extras.
        val coins = stand.remote.brokerRepository.getPromoCodeInfo(null).blockingGet().associateBy { it.coinFormat.code }
        // This is a process-wide global, so it is set before the activity reads any coin format.
        CoinFormatLibrary.coinFormatMap = coins.mapValues { it.value.coinFormat }
        app.features[RemoteServiceFeatureApi::class.java] = stand.remote
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        app.features[CoroutinesApi::class.java] = object : CoroutinesApi { override val dispatchersProvider = DispatchersProviderImpl() }
        // Every method of this proxy returns a new interactor fixed at USD, whatever it was asked
        // for.
        app.features[CurrencyFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyFeatureApi::class.java)) { _, _, _ ->
            object : CurrencyInteractor {
                override fun setCurrency(activeCurrency: String) = Unit
                override val currencyState = MutableStateFlow("USD")
                override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
            }
        }
        // The value is stored under CoinFeatureApi, so the cast in getFeature needs the inert
        // CoinInnerApi proxy to also be a CoinFeatureApi.
        app.features[CoinFeatureApi::class.java] = app.inert(CoinInnerApi::class.java)
        val intent = Intent(app, CoinsExchangeActivityRestyle::class.java)
            .putExtra(CoinsExchangeActivityRestyle.EXTRA_FROM_CRYPTO_CURRENCY, coins.getValue("USDT"))
            .putExtra(CoinsExchangeActivityRestyle.EXTRA_TO_CRYPTO_CURRENCY, coins.getValue("BTC"))

        // use closes the scenario, and the activity with it, even when an assertion fails.
        ActivityScenario.launch<CoinsExchangeActivityRestyle>(intent).use {
            // Waits up to ten seconds for the rate label before checking the balance and the coin
            // name.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Rate for 1 BTC").fetchSemanticsNodes().isNotEmpty() }
            // Substring matching finds the value inside a longer label.
            org.junit.Assert.assertTrue(compose.onAllNodesWithText("500.000000", substring = true).fetchSemanticsNodes().isNotEmpty())
            compose.onNodeWithText(coins.getValue("BTC").coinFormat.name).assertExists()
        }
    }
}
