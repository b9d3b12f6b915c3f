package io.zalsarix.feature.coin.impl.presentation.exchange

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeConverter
import io.zalsarix.feature.coin.impl.presentation.exchange.support.ExchangeValidator
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenSuccessOrderCreationScreen
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenSwapConfirmationDialog
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatLibrary
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The swap job through CoinsExchangeViewModel and the app's repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoinsExchangeStandInTest {

    /**
     * stop closes this server after each test.
     */
    private val server = BackendStandIn.start(0)
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    /**
     * getValue throws NoSuchElementException for a feature with no registered holder. Every
     * feature that the wired code asks for must therefore be put into holders in init.
     */
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }
    /**
     * Holds login, auth token and session token. All three are empty until saveSession runs, and
     * clear restores the empty triple.
     */
    private var tokens = Triple("", "", "")
    private val storage = object : TokenStorage {
        override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? = Unit
        override fun saveSession(login: String, authToken: String, sessionToken: String) { tokens = Triple(login, authToken, sessionToken) }
        override fun getDeviceToken(login: String): String? = null
        override fun getLogin2() = tokens.first
        override fun getAuthToken2() = tokens.second
        override fun getSessionToken2() = tokens.third
        // The user counts as signed in exactly when a non-empty auth token is stored.
        override fun isAuthorized() = tokens.second.isNotEmpty()
        override fun clear() { tokens = Triple("", "", "") }
    }

    /**
     * Builds a proxy of T whose methods return value when their return type accepts it and null
     * otherwise; with no value, every method returns null. For example,
     * fake<PreferencesContainer>(prefs) returns prefs from any method typed
     * ApplicationPreferences.
     */
    private inline fun <reified T> fake(value: Any? = null): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> value?.takeIf { m.returnType.isInstance(it) } } as T

    init {
        // The property and the ANDROID_ID below are written before any holder is created in this
        // block.
        System.setProperty("wallet.host", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A fixed ANDROID_ID, so any code that reads it sees the same device id in every run.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[io.zalsarix.feature.parser.api.di.ParserApi::class.java] = ParserFeatureHolder(container)
        holders[ReactiveApi::class.java] = ReactiveFeatureHolder(container)
        holders[TokenApi::class.java] = FeatureHolder { object : TokenApi { override fun getTokenStorage() = storage } }
        // The fakes are nested: the PreferencesApi proxy hands back a container proxy, and that
        // proxy returns one ApplicationPreferences from every method typed to it.
        holders[PreferencesApi::class.java] = FeatureHolder { fake<PreferencesApi>(fake<PreferencesContainer>(ApplicationPreferences())) }
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
    }

    /**
     * Being a getter, each use goes through the container and the holder's get.
     */
    private val broker get() = container.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository

    @After
    fun stop() = server.close()

    private fun waitFor(check: () -> Boolean) {
        // Polls up to 200 rounds, sleeping 50 ms and draining the main looper between checks, for
        // about ten seconds at most. Once the check passes, the remaining rounds only re-check. On
        // timeout it returns quietly and leaves the caller's assertions to report the failure.
        repeat(200) { if (!check()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
    }

    /** A signed-in user holding the welcome deposit; the swap pays USDT for BTC. */
    private fun exchangeViewModel(signContract: Boolean): CoinsExchangeViewModel {
        val auth = runBlocking {
            broker.fetchOrders("ann@example.com", "Secret123", "push", "en").blockingGet()
            broker.submitDetails("ann@example.com", "Secret123", server.lastCode("ann@example.com")!!, "push", null, "af")
        }
        storage.saveSession(auth.login, auth.authToken, auth.sessionToken)
        // refreshWallet is called only with signContract. The second test leaves it out and
        // expects the swap to stop before any order is created.
        if (signContract) runBlocking { broker.refreshWallet(null) }
        val coins = broker.getPromoCodeInfo(null).blockingGet().associateBy { it.coinFormat.code }
        CoinFormatLibrary.coinFormatMap = coins.mapValues { it.value.coinFormat }
        val currency = object : CurrencyInteractor {
            override fun setCurrency(activeCurrency: String) = Unit
            override val currencyState = MutableStateFlow("USD")
            override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
        }
        // The extras pay with USDT for BTC, using the same coin objects that were put into
        // CoinFormatLibrary.
        val handle = SavedStateHandle(mapOf("EXTRA_FROM_CRYPTO_CURRENCY" to coins.getValue("USDT"), "EXTRA_TO_CRYPTO_CURRENCY" to coins.getValue("BTC")))
        return CoinsExchangeViewModel(CoinsExchangeConverter, currency, broker, container.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
            handle, ExchangeValidator(), fake<CoinAnalyticsPlugin>(), DispatchersProviderImpl()).apply {
            // What the screen observes.
            exchangeRateValue.observeForever {}
            // Active observers keep these LiveData live, so the values derived from them get
            // computed.
            canAccept.observeForever {}
            // onAcceptClick runs only once the rate, the swap limits and the paying asset have all
            // loaded.
            waitFor { exchangeRate.value != null && swapLimits != null && fromAsset.value != null }
            applyMinimumLimit()
            onAcceptClick()
            waitFor { routeEvent.value is OpenSwapConfirmationDialog }
            val order = (routeEvent.value as OpenSwapConfirmationDialog).order
            // Confirms with exactly the values carried by the order in the dialog route.
            onOrderConfirmationClicked(order.fromExchangeAsset, order.toExchangeAsset, order.orderAmount, order.isBuyOrder, order.rateId)
        }
    }

    /**
     * The BTC balance as the broker reports it, priced in USD.
     */
    private fun btcBalance() = broker.fetchPaymentDetails("BTC", "USD").blockingGet().balance

    @Test
    fun `a confirmed swap creates the order and opens the success screen`() {
        val viewModel = exchangeViewModel(signContract = true)
        waitFor { viewModel.routeEvent.value is OpenSuccessOrderCreationScreen }

        assertTrue(viewModel.routeEvent.value is OpenSuccessOrderCreationScreen)
        // A balance above 0.01 shows that the swap added BTC.
        assertTrue(btcBalance() > BigDecimal("0.01"))
    }

    @Test
    fun `without a signed contract the swap waits for signing and creates nothing`() {
        val asked = ArrayList<Unit>()
        // toList does not return while the flow stays open, so it runs in its own coroutine and
        // asked fills as events arrive. Any single event satisfies the wait.
        val viewModel = exchangeViewModel(signContract = false).apply { viewModelScope.launch { eventsFlow.toList(asked) } }
        waitFor { asked.isNotEmpty() }

        assertTrue(asked.isNotEmpty())
        assertTrue(viewModel.routeEvent.value is OpenSwapConfirmationDialog)
        // compareTo ignores scale, so 0.0100 and 0.01 compare equal. The balance staying at 0.01
        // shows that no order was created.
        assertTrue(btcBalance().compareTo(BigDecimal("0.01")) == 0)
    }
}
