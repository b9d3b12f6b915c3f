/*
 * Tests DashboardViewModel against the broker and market repositories from CoinStandIn. It uses
 * trampoline Rx schedulers, a fixed USD currency, a socket proxy that returns null, and a
 * PreferencesContainer proxy over two in-memory preference objects. loadedModel builds a fresh
 * view model, loads the dashboard and drains the main looper. A second call therefore sees
 * whatever the first left in those preference objects, which is how the tests show that the wallet
 * order and the 2FA dismissal carry over to the next opening.
 */
package io.zalsarix.feature.dashboard.impl.presentation

import android.app.Application
import android.os.Looper
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractorImpl
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardModelsConverter
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.network.socket.api.data.SocketDataSource
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.preferences.api.models.UserPreferences
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard load job (wallet rows, portfolio, new wallets, history), the wallet order kept in the settings and the weekly 2FA suggestion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardViewModelTest {

    private val standIn = CoinStandIn("dan@example.com")
    private val userPrefs = UserPreferences()
    private val appPrefs = ApplicationPreferences()
    /**
     * Both getters return the same objects every time, so the view model's writes stay in the
     * test; every other method, a save included, returns null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
        when (m.name) { "getUserPreferences" -> userPrefs; "getApplicationPreferences" -> appPrefs else -> null }
    } as PreferencesContainer
    private val schedulers = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }
    /**
     * currencyState stays at USD, and setCurrency ignores its argument.
     */
    private val currency = object : CurrencyInteractor {
        override val currencyState = MutableStateFlow("USD")
        override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
        override fun setCurrency(activeCurrency: String) = Unit
    }
    private val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketDataSource::class.java)) { _, _, _ -> null } as SocketDataSource

    @After
    fun stop() = standIn.close()

    /**
     * Each call builds a new view model over the same standIn, currency and preferences, and
     * drains the main looper so loadDashboard has finished on return.
     */
    private fun loadedModel(): DashboardViewModel {
        val broker = standIn.remote.brokerRepository
        val colors = object : CoinColorInteractor {
            // Only BTC gets a color entry.
            override fun loadCoinColors() = Single.just(mapOf("BTC" to CoinColor("#F7931A", "#F7931A")))
        }
        return DashboardViewModel(
            broker, colors, currency, DashboardModelsConverter(), standIn.dispatchers, KycInteractorImpl(broker, standIn.dispatchers),
            standIn.remote.marketRepository, preferences, schedulers, socket, TwoFaProposalInteractorImpl(broker, preferences, schedulers)
        ).also { it.loadDashboard(); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun `loading fills the wallet rows, portfolio, new wallets and history`() {
        val model = loadedModel().getModelState()

        // Four wallet rows, with USD last and flagged as fiat; walletsCount is saved as the row
        // count, 4.
        assertEquals(listOf("BTC", "ETH", "USDT", "USD"), model.walletsModel.walletList.map { it.cryptoCode })
        assertFalse(model.walletsModel.isLoading)
        assertTrue(model.walletsModel.walletList.single { it.cryptoCode == "USD" }.isFiatWallet)
        assertTrue(model.portfolioModel!!.allocation!!.isNotEmpty())
        // The new-wallet list leaves out BTC, which the user already holds.
        assertTrue(model.walletCoinList.isNotEmpty() && model.walletCoinList.none { it.coinCode == "BTC" })
        assertTrue(model.lastOrdersList.isNotEmpty())
        assertEquals(4, userPrefs.walletsCount)
    }

    @Test
    fun `a reordered wallet list is saved and comes back in that order`() {
        // OnReorder(0, 2) moves BTC from index 0 to index 2, so BTC, ETH, USDT, USD becomes ETH,
        // USDT, BTC, USD.
        loadedModel().obtainEvent(DashboardEvent.OnReorder(0, 2))

        // A second model reads the order the first one left in userPrefs.
        val model = loadedModel().getModelState()

        assertEquals(listOf("ETH", "USDT", "BTC", "USD"), model.walletsModel.walletList.map { it.cryptoCode })
    }

    @Test
    fun `a dismissed 2FA suggestion does not come back on the next opening within a week`() {
        val first = loadedModel()
        // Nothing in appPrefs records an earlier suggestion, so the first opening shows it.
        assertTrue(first.getModelState().showTwoFaSuggestionDialog)

        first.obtainEvent(DashboardEvent.DismissTwoFaSuggestionDialog)

        // The new model reads the same appPrefs the dismissal wrote to.
        assertFalse(loadedModel().getModelState().showTwoFaSuggestionDialog)
    }
}
